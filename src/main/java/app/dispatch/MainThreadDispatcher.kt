/*
 * Builds, once at class load, a handler bound to the main looper whose messages are asynchronous.
 * It wraps that handler in a MainDispatcher exposed through the static dispatcher field.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadDispatcher {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        @JvmField
        val dispatcher: MainDispatcher? = createMainDispatcher()

        @Suppress("DEPRECATION")
        private fun createMainDispatcher(): MainDispatcher? {
            // runCatching turns any failure from the reflective handler setup or from the wrapping
            // into a null dispatcher, instead of an exception during class initialisation.
            return runCatching { HandlerMainDispatcher(asHandler(Looper.getMainLooper(), true)) }.getOrNull()
        }

        internal fun asHandler(looper: Looper, async: Boolean): Handler {
            return if (async) {
                if (Build.VERSION.SDK_INT >= 28) {
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                } else {
                    // Below API 28 the three-argument constructor is reached by reflection,
                    // passing a null callback and true for async; if that constructor is absent, a
                    // plain synchronous Handler is used.
                    try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                        ).newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) {
                        Handler(looper)
                    }
                }
            } else {
                Handler(looper)
            }
        }
    }
}
