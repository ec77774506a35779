package app.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import app.settings.Settings;

/**
 * Each get() builds a new Service from values read from the providers at call time.
 */
public final class TripleProviderFactory implements Factory {
    private final Provider contextProvider;
    private final Provider optionsProvider;
    private final Provider configProvider;

    public TripleProviderFactory(Provider contextProvider,
                                 Provider optionsProvider,
                                 Provider configProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Service get() {
        // Providers must yield a Context and two Settings, or the casts throw ClassCastException.
        return newInstance((Context) contextProvider.get(), (Settings) optionsProvider.get(),
                (Settings) configProvider.get());
    }

    public static TripleProviderFactory create(Provider contextProvider,
                                               Provider optionsProvider,
                                               Provider configProvider) {
        return new TripleProviderFactory(contextProvider, optionsProvider, configProvider);
    }

    public static Service newInstance(Context context, Settings options, Settings config) {
        return new Service(context, options, config);
    }
}
