package util.pool;

/** Whether a pooled object is back in its pool; the pool marks it on acquire and release. */
public final class PoolState {
    /**
     * volatile so a mark set by one thread is seen by the next thread that reads it.
     */
    private volatile boolean released;

    public void setReleased(boolean released) {
        this.released = released;
    }
}
