package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A connection's telemetry options as they cross a binder; ConfigCreator reads them back.
 */
public final class ConnectionOptions implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ConfigCreator();

    public final RootTelemetryConfiguration clientParams;
    public final boolean isEnabled;
    public final boolean hasFeatures;
    public final int[] allowList;
    public final int notifyPolicy;
    public final int[] denyList;

    public ConnectionOptions(RootTelemetryConfiguration clientParams, boolean isEnabled, boolean hasFeatures, int[] allowList,
                             int notifyPolicy, int[] denyList) {
        this.clientParams = clientParams;
        this.isEnabled = isEnabled;
        this.hasFeatures = hasFeatures;
        this.allowList = allowList;
        this.notifyPolicy = notifyPolicy;
        this.denyList = denyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, clientParams, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, isEnabled);
        SafeParcelWriter.writeBoolean(parcel, 3, hasFeatures);
        SafeParcelWriter.writeIntArray(parcel, 4, allowList, false);
        SafeParcelWriter.writeInt(parcel, 5, notifyPolicy);
        SafeParcelWriter.writeIntArray(parcel, 6, denyList, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
