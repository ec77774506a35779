/*
 * Lets lifecycle callbacks be added and found by string key on a host that can also start
 * activities for a result.
 */
package lifecycle.support;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface ActivityResultHost {

    <T extends LifecycleCallback> T getCallbackOrNull(String str, Class<T> cls);

    void addCallback(String str, LifecycleCallback lifecycleCallback);

    void startActivityForResult(Intent intent, int i);

    Activity getActivity();
}
