/*
 * Checks that ActivityStarter's run() hands its intent and request code to the host's
 * startActivityForResult, using a dynamic proxy as the host.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class ActivityStarterTest {

    @Test
    public void theDialogButtonStartsItsIntentUnderTheGivenRequestCode() {
        Object[] started = new Object[2];
        // The proxy implements only the interface; it copies the first two arguments of
        // startActivityForResult into started, and every call returns null.
        LifecycleFragment host = (LifecycleFragment) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LifecycleFragment.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("startActivityForResult")) {
                        System.arraycopy(args, 0, started, 0, 2);
                    }
                    return null;
                });
        Intent intent = new Intent("app.parcel.RESOLVE");
        new ActivityStarter(intent, host, 7).run();
        // started holds whatever run() passed, so 7 here must come back as the boxed request code.
        assertEquals(intent, started[0]);
        assertEquals(7, started[1]);
    }
}
