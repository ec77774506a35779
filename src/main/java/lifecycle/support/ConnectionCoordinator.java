package lifecycle.support;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Coordinates a sign-in for a connection: a granted sign-in hands its account and scopes to the
 * state listener, anything else reports the failure.
 */
public final class ConnectionCoordinator {
    private final ConnectionStateListener stateListener;
    private final Set<Scope> scopes;

    public ConnectionCoordinator(ConnectionStateListener stateListener, Set<Scope> scopes) {
        this.stateListener = stateListener;
        this.scopes = scopes;
    }

    static ConnectionStateListener getStateListener(ConnectionCoordinator coordinator) {
        return coordinator.stateListener;
    }

    static void handleResult(ConnectionCoordinator coordinator, SignInResult result) {
        // Only a successful connection hands on the account, along with the scopes fixed at
        // construction. Otherwise the accessor is never read.
        if (result.connectionResult.isSuccess()) {
            coordinator.stateListener.onAccessGranted(result.accountAccessor, coordinator.scopes);
        } else {
            coordinator.stateListener.onError(result.connectionResult);
        }
    }
}
