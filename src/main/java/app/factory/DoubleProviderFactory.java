/*
 * Builds a ServiceClient for dependency injection: get reads a Context and a service from two
 * providers and passes them to newInstance, which does the construction.
 */
package app.factory;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

public final class DoubleProviderFactory implements Factory {
    private final Provider contextProvider;
    private final Provider serviceProvider;

    public DoubleProviderFactory(Provider contextProvider,
                                 Provider serviceProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ServiceClient get() {
        // Each call reads both providers again and builds a new ServiceClient.
        return newInstance((Context) contextProvider.get(), serviceProvider.get());
    }

    public static DoubleProviderFactory create(Provider contextProvider,
                                               Provider serviceProvider) {
        return new DoubleProviderFactory(contextProvider, serviceProvider);
    }

    public static ServiceClient newInstance(Context context, Object service) {
        // The service is cast to Service here, so an object of another type throws
        // ClassCastException.
        return new ServiceClient(context, (Service) service);
    }
}
