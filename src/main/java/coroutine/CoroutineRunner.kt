@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Returns the block's final value, or COROUTINE_SUSPENDED when the block suspends or
 * scope.makeCompletingOnce answers COMPLETING_WAITING_CHILDREN.
 */
internal fun <T, R> runWithSink(scope: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    // a throwing block is turned into a CompletedExceptionally state instead of propagating
    // directly
    val result = try {
        (block as (R, Continuation<T>) -> Any?)(receiver, scope)
    } catch (t: Throwable) {
        CompletedExceptionally(t)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = scope.makeCompletingOnce(result)
        if (state !== COMPLETING_WAITING_CHILDREN) {
            // A failure state from scope.makeCompletingOnce is rethrown to the caller rather than
            // returned.
            if (state is CompletedExceptionally) throw state.cause
            return state.unboxState()
        }
    }
    return COROUTINE_SUSPENDED
}

/**
 * A throw from the block is sent to actualCompletion as a failure and is not rethrown.
 */
internal fun <R, T> startCoroutine(block: suspend R.() -> T, value: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // the value returned by updateThreadContext is passed back to restoreThreadContext once the
        // block has run
        val oldValue = updateThreadContext(context, null)
        try {
            (block as (R, Continuation<T>) -> Any?)(value, actualCompletion)
        } finally {
            // Runs in finally so restoreThreadContext gets oldValue back even when the block
            // throws.
            restoreThreadContext(context, oldValue)
        }
    } catch (t: Throwable) {
        actualCompletion.resumeWith(Result.failure(t))
        return
    }
    // A suspended block resumes actualCompletion later, so resuming it here would deliver a second
    // result.
    if (result === COROUTINE_SUSPENDED) return
    actualCompletion.resumeWith(Result.success(result as T))
}
