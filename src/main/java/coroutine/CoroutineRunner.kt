@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package coroutine

import e9.d0_2
import e9.l0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import z8.w1_2
import z8.z_2

/**
 * Returns the block's final value, or COROUTINE_SUSPENDED when the block suspends or scope.X
 * answers w1_2.b.
 */
internal fun <T, R> runWithSink(scope: d0_2<T>, receiver: R, block: suspend R.() -> T): Any? {
    // a throwing block is turned into a z_2 state instead of propagating directly
    val result = try {
        (block as (R, Continuation<T>) -> Any?)(receiver, scope)
    } catch (t: Throwable) {
        z_2(t)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = scope.X(result)
        if (state !== w1_2.b) {
            // A failure state from scope.X is rethrown to the caller rather than returned.
            if (state is z_2) throw state.a
            return w1_2.h(state)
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
        // the value returned by l0_2.c is passed back to l0_2.a once the block has run
        val oldValue = l0_2.c(context, null)
        try {
            (block as (R, Continuation<T>) -> Any?)(value, actualCompletion)
        } finally {
            // Runs in finally so l0_2.a gets oldValue back even when the block throws.
            l0_2.a(context, oldValue)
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
