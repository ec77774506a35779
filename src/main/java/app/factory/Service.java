package app.factory;

import android.content.Context;

import app.settings.Settings;

/** What the transport service is made with: the context and its wall and monotonic clocks. */
public final class Service {
    final Context context;
    final Settings wallClock;
    final Settings monotonicClock;

    /**
     * Both clocks have the same type, so only the argument order tells the wall clock from the
     * monotonic one.
     */
    public Service(Context context, Settings wallClock, Settings monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
