package app.factory;

import android.content.Context;

/**
 * Each get() builds a new ServiceClient around the value from serviceProvider.
 */
public final class DoubleProviderFactory implements v3.b_2 {
    private final b8.a_2 contextProvider;
    private final b8.a_2 serviceProvider;

    public DoubleProviderFactory(b8.a_2 contextProvider,
                                 b8.a_2 serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ServiceClient get() {
        return newInstance((Context) contextProvider.get(), serviceProvider.get());
    }

    public static DoubleProviderFactory create(b8.a_2 contextProvider,
                                               b8.a_2 serviceProvider) {
        return new DoubleProviderFactory(contextProvider, serviceProvider);
    }

    /**
     * Service is passed untyped and cast, so anything but a Service throws ClassCastException.
     */
    public static ServiceClient newInstance(Context context, Object service) {
        return new ServiceClient(context, (Service) service);
    }
}
