/*
 * Builds a Service for dependency injection from a Context and two Settings values: create stores
 * three providers, and get reads each provider and passes the results to newInstance in
 * constructor order.
 */
package app.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import app.settings.Settings;

public final class TripleProviderFactory implements Factory {
    private final Provider contextProvider;
    private final Provider wallClockProvider;
    private final Provider monotonicClockProvider;

    public TripleProviderFactory(Provider contextProvider,
                                 Provider wallClockProvider,
                                 Provider monotonicClockProvider) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.monotonicClockProvider = monotonicClockProvider;
    }

    @Override
    public Service get() {
        // Each call reads all three providers again, so a new Service is built per call; a
        // provider value of the wrong type fails with ClassCastException at its cast.
        return newInstance((Context) contextProvider.get(), (Settings) wallClockProvider.get(),
                (Settings) monotonicClockProvider.get());
    }

    public static TripleProviderFactory create(Provider contextProvider,
                                               Provider wallClockProvider,
                                               Provider monotonicClockProvider) {
        return new TripleProviderFactory(contextProvider, wallClockProvider, monotonicClockProvider);
    }

    public static Service newInstance(Context context, Settings wallClock, Settings monotonicClock) {
        // Both settings arguments share one type, so swapping them still compiles but changes
        // which Settings the constructor receives in each position.
        return new Service(context, wallClock, monotonicClock);
    }
}
