/*
 * Rebuilds a ConnectionOptions object from a safe-parcel. It reads the object header to learn
 * where the object ends, then reads field headers in a loop up to that position, dispatching on
 * each field id to the matching SafeParcelReader call. Values go into locals that start at null,
 * false or 0, so any field missing from the parcel keeps that default. newArray serves
 * Parcelable's typed-array creation.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute end position of this object's data, and the
        // loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        int[] methodInvocationMethodKeyAllowlist = null;
        int[] methodInvocationMethodKeyDisallowlist = null;
        boolean methodInvocationTelemetryEnabled = false;
        boolean methodTimingTelemetryEnabled = false;
        int maxMethodInvocationsLogged = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            switch (field) {
                case 1:
                    rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    methodInvocationTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    methodTimingTelemetryEnabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    methodInvocationMethodKeyAllowlist = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 5:
                    maxMethodInvocationsLogged = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    methodInvocationMethodKeyDisallowlist = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // Ids without a case are skipped using their recorded size, so a parcel
                    // carrying extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not land exactly on the end position, which catches a field whose
        // size disagrees with its header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 to 6 in order.
        return new ConnectionOptions(rootTelemetryConfiguration, methodInvocationTelemetryEnabled, methodTimingTelemetryEnabled, methodInvocationMethodKeyAllowlist, maxMethodInvocationsLogged, methodInvocationMethodKeyDisallowlist);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionOptions[size];
    }
}
