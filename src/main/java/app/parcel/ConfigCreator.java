package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds ConnectionOptions from a safe-parcel stream; fields that are absent keep their default
 * of null, false or 0.
 */
public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        ClientParams clientParamsL = null;
        int[] bArrayL = null;
        int[] bArray2L = null;
        boolean isEnabledL = false;
        boolean hasFeaturesL = false;
        int notifyPolicyL = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.n(parcel);
            int field = SafeParcelReader.i(header);
            switch (field) {
                case 1:
                    clientParamsL = (ClientParams) SafeParcelReader.c(parcel, header, ClientParams.CREATOR);
                    break;
                case 2:
                    isEnabledL = SafeParcelReader.j(parcel, header);
                    break;
                case 3:
                    hasFeaturesL = SafeParcelReader.j(parcel, header);
                    break;
                case 4:
                    bArrayL = SafeParcelReader.b(parcel, header);
                    break;
                case 5:
                    notifyPolicyL = SafeParcelReader.p(parcel, header);
                    break;
                case 6:
                    bArray2L = SafeParcelReader.b(parcel, header);
                    break;
                default:
                    // Skips any field id not listed here, keeping the reader in step with the
                    // stream.
                    SafeParcelReader.t(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        return new ConnectionOptions(clientParamsL, isEnabledL, hasFeaturesL, bArrayL, notifyPolicyL, bArray2L);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionOptions[size];
    }
}
