package app.sync

import waiters.EMPTY_ARRAY
import waiters.LockWaiter
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The state slot holds null when free, LOCKED, UNLOCKED, or the continuation of a parked caller.
 */
internal class SuspendMutex : LockWaiter() {
    @Volatile
    private var _state: Any? = null

    /**
     * The cast throws ClassCastException if owner is not a LockOwner.
     */
    override fun tryAcquire(owner: Any?): Boolean = tryAcquireState(owner as LockOwner)

    override fun collectCancelled(owner: Any?): Array<Continuation<*>?>? = clearState(owner as LockOwner)

    // One compareAndSet takes a free slot, so of two callers racing for it only one succeeds.
    fun tryAcquireState(owner: LockOwner): Boolean {
        val updater = stateUpdater
        return updater.compareAndSet(this, null, LockStates.LOCKED)
    }

    // Parks the caller until unlockResume() hands the slot over; resumes at once if the state already changed.
    suspend fun acquireSuspend() = suspendCancellableCoroutine<Unit> { cont ->
        val updater = stateUpdater
        // The swap succeeds only from LOCKED. Any other state, such as UNLOCKED already set by
        // unlockResume(), resumes the caller at once so the wakeup is not lost.
        if (!updater.compareAndSet(this, LockStates.LOCKED, cont)) {
            cont.resume(Unit)
        }
    }

    fun clearState(owner: LockOwner): Array<Continuation<*>?>? {
        // This always returns EMPTY_ARRAY, whatever owner is passed.
        stateUpdater.set(this, null)
        return EMPTY_ARRAY
    }

    // Either marks the slot as UNLOCKED or wakes the continuation parked in it.
    fun unlockResume() {
        val updater = stateUpdater
        // Retries when another thread changes the state between the read and the compareAndSet.
        while (true) {
            val currentState = updater.get(this)
            // When the slot is free there is nothing to release or wake.
            if (currentState == null) {
                return
            }
            if (currentState === LockStates.UNLOCKED) {
                return
            }
            if (currentState === LockStates.LOCKED) {
                if (updater.compareAndSet(this, currentState, LockStates.UNLOCKED)) {
                    return
                }
            } else if (updater.compareAndSet(this, currentState, LockStates.LOCKED)) {
                val waiter = currentState as Continuation<Unit>
                waiter.resume(Unit)
                return
            }
        }
    }

    // Resets the slot to LOCKED and reports whether it had been UNLOCKED.
    fun cancelLock(): Boolean {
        val updater = stateUpdater
        val cancelState = LockStates.LOCKED
        // Throws NullPointerException if the slot was null, after it has already been set to
        // LOCKED.
        val previous = updater.getAndSet(this, cancelState)!!
        return previous === LockStates.UNLOCKED
    }

    companion object {
        /**
         * The string must match the field name, or the updater fails when the class initialises.
         */
        val stateUpdater: AtomicReferenceFieldUpdater<SuspendMutex, Any?> = AtomicReferenceFieldUpdater.newUpdater(SuspendMutex::class.java, Any::class.java, "_state")
    }
}
