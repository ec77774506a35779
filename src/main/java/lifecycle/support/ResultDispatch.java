/*
 * A Runnable holding one SignInResult that, when run, hands the result and its coordinator to
 * ConnectionCoordinator.handleResult.
 */
package lifecycle.support;

final class ResultDispatch implements Runnable {
    final SignInResult result;
    final ConnectionCoordinator owner;

    ResultDispatch(ConnectionCoordinator owner, SignInResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        ConnectionCoordinator.handleResult(owner, this.result);
    }
}
