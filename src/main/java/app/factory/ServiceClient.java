package app.factory;

import android.content.Context;

/** A client of the transport service, made from a context and the service it uses. */
public final class ServiceClient {
    final Context context;
    final Service service;

    /**
     * The context and the service are stored as given, with no null check.
     */
    public ServiceClient(Context context, Service service) {
        this.context = context;
        this.service = service;
    }
}
