package lifecycle.support;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;

/** The answer of a sign-in: how the connection went and, on success, the account it grants. */
public final class SignInResult {
    final ConnectionResult connectionResult;
    /**
     * Read only when connectionResult is a success; ConnectionCoordinator ignores it otherwise.
     */
    final IAccountAccessor accountAccessor;

    public SignInResult(ConnectionResult connectionResult, IAccountAccessor accountAccessor) {
        this.connectionResult = connectionResult;
        this.accountAccessor = accountAccessor;
    }
}
