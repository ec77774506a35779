/*
 * A Runnable that, when run, reports a ConnectionResult with code 4 to the state listener of its
 * ConnectionCoordinator.
 */
package lifecycle.support;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailureNotifier implements Runnable {
    final ConnectionCoordinator owner;
    ConnectionFailureNotifier(ConnectionCoordinator owner)
    {this.owner = owner;}
    @Override
    public final void run() {
        ConnectionCoordinator.getStateListener(this.owner).onError(new ConnectionResult(4));
    }
}
