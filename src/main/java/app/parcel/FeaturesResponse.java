/*
 * Sends a service's connection answer in the SafeParcelWriter layout: four numbered fields between
 * an object header and its close, with the telemetry options nested as a ConnectionOptions under
 * field 4.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * What a service answers a connection with: its extras, the features it offers, its version and
 * its telemetry options. FeaturesCreator reads it back.
 */
public final class FeaturesResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FeaturesCreator();

    public final Bundle extras;
    public final Feature[] features;
    public final int versionCode;
    public final ConnectionOptions options;

    public FeaturesResponse(Bundle extras, Feature[] features, int versionCode, ConnectionOptions options) {
        this.extras = extras;
        this.features = features;
        this.versionCode = versionCode;
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, extras, false);
        // writeTypedArray writes each Feature with the given flags; a null array is skipped
        // because of the false.
        SafeParcelWriter.writeTypedArray(parcel, 2, features, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, versionCode);
        // The nested options write their own header, so they read back as a self-contained object
        // inside field 4.
        SafeParcelWriter.writeParcelable(parcel, 4, options, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
