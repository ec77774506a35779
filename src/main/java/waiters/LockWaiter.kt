package waiters

import kotlin.coroutines.Continuation

/** A collector's slot that an owner takes and gives back; kotlinx keeps its own slot type internal. */
abstract class LockWaiter {
    /** Takes the slot for the owner; false when it is taken already. */
    abstract fun tryAcquire(owner: Any?): Boolean

    /** Gives the slot back and returns the continuations left to resume. */
    abstract fun collectCancelled(owner: Any?): Array<Continuation<*>?>?
}

/** No continuation to resume. */
@JvmField
val EMPTY_ARRAY: Array<Continuation<*>?> = arrayOfNulls(0)
