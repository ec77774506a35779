/*
 * Two outcomes: onAccessGranted gets an IAccountAccessor with a raw Set, and onError gets a
 * ConnectionResult.
 */
package lifecycle.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionStateListener {
    void onAccessGranted(IAccountAccessor client, Set set);
    void onError(ConnectionResult result);
}
