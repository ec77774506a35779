/*
 * Provides error and debug logging to android.util.Log under the tag "Logger". Each call passes
 * through the shared instance's isEnabled gate before anything is written.
 */
package app.util;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    public static final Logger instance = new Logger();
    public static final Logger Companion = instance;
    public static final Logger INSTANCE = instance;

    private static final String TAG = "Logger";

    // Logging is switched off
    private final boolean isEnabled() {
        return false;
    }

    /**
     * The null checks run before the gate: logError throws on a null throwable (the message may be
     * null) and logDebug throws on a null message, even while the gate is closed.
     */
    public void logError(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        if (instance.isEnabled()) {
            Log.e(TAG, message, throwable);
        }

    }

    public void logDebug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (instance.isEnabled()) {
            Log.d(TAG, message);
        }

    }

    private Logger() {
    }
}
