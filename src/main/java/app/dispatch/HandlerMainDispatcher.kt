package app.dispatch

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Posts coroutines to a handler's thread; its immediate form runs them in place when already on
 * that thread.
 */
class HandlerMainDispatcher(private val handler: Handler, private val invokeImmediately: Boolean = false) : MainDispatcher() {

    /**
     * Returns a new immediate instance on each read, or this one if it is already immediate.
     */
    override val immediate: MainCoroutineDispatcher
        get() = if (invokeImmediately) this else HandlerMainDispatcher(handler, true)

    /**
     * The plain form always posts. The immediate form posts only when called off the handler's
     * looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext) = !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
