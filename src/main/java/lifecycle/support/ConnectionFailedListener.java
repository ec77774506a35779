/*
 * A single callback that receives a ConnectionResult when a connection fails.
 */
package lifecycle.support;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {

    void onConnectionFailed(ConnectionResult result);
}
