package app.factory;

import android.content.Context;

import app.settings.Settings;

/**
 * Each get() builds a new Service from values read from the providers at call time.
 */
public final class TripleProviderFactory implements v3.b_2 {
    private final b8.a_2 contextProvider;
    private final b8.a_2 optionsProvider;
    private final b8.a_2 configProvider;

    public TripleProviderFactory(b8.a_2 contextProvider,
                                 b8.a_2 optionsProvider,
                                 b8.a_2 configProvider) {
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

    public static TripleProviderFactory create(b8.a_2 contextProvider,
                                               b8.a_2 optionsProvider,
                                               b8.a_2 configProvider) {
        return new TripleProviderFactory(contextProvider, optionsProvider, configProvider);
    }

    public static Service newInstance(Context context, Settings options, Settings config) {
        return new Service(context, options, config);
    }
}
