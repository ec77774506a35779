/*
 * Reads a FeaturesResponse from a safe-parcel using the same header read, field loop, unknown-id
 * skip and end check as the other creators here. Field 1 is a Bundle, 2 a Feature array, 3 an int
 * and 4 a nested ConnectionOptions read through its CREATOR. Fields absent from the parcel stay
 * null or 0.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeaturesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        Feature[] features = null;
        ConnectionOptions connectionOptions = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            switch (field) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    // The nested object is parsed in place from this parcel, and the read position
                    // moves past its own header and fields.
                    connectionOptions = (ConnectionOptions) SafeParcelReader.createParcelable(parcel, header, ConnectionOptions.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 to 4 in order.
        return new FeaturesResponse(bundle, features, versionCode, connectionOptions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FeaturesResponse[size];
    }
}
