package lifecycle.support;

import e5.l_2;

/**
 * Hands the stored result to the owner's result handler when run.
 */
final class ResultDispatch implements Runnable {
    final l_2 result;
    final ConnectionCoordinator owner;

    ResultDispatch(ConnectionCoordinator owner, l_2 f) {
        this.owner = owner;
        this.result = f;
    }

    @Override
    public final void run() {
        ConnectionCoordinator.handleResult(owner, this.result);
    }
}
