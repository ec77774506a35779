package lifecycle.support;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

/**
 * Gets either granted access with a client and set, or an error.
 */
public interface ConnectionStateListener {
    void onAccessGranted(m4.i_2 client, Set set);
    void onError(ConnectionResult result);
}
