/*
 * Adapts a ConnectionCallbacks object to BaseGmsClient.BaseConnectionCallbacks by forwarding
 * onConnected and onConnectionSuspended with the same bundle and cause.
 */
package app.parcel;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

final class ConnectionCallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    /**
     * Receives every forwarded call for as long as the adapter exists.
     */
    final ConnectionCallbacks client;

    ConnectionCallbacksAdapter(ConnectionCallbacks client) {
        this.client = client;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.client.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.client.onConnected(bundle);
    }
}
