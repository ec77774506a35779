/*
 * Writes a connection's telemetry settings in the SafeParcelWriter layout: an object header, six
 * numbered fields, then the header closed. Field numbers 1 to 6 are the contract with the reader,
 * so renumbering or reordering one here without the same change in the reader breaks every parcel
 * that crosses.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A connection's telemetry options as they cross a binder; ConfigCreator reads them back.
 */
public final class ConnectionOptions implements Parcelable {
    /**
     * Declared with the raw Creator type; Parcel finds this field by name to rebuild instances.
     */
    public static final Parcelable.Creator CREATOR = new ConfigCreator();

    public final RootTelemetryConfiguration rootTelemetryConfiguration;
    public final boolean methodInvocationTelemetryEnabled;
    public final boolean methodTimingTelemetryEnabled;
    /**
     * May be null: writeIntArray is called with false, so a null list is left out of the parcel
     * rather than written as an empty field.
     */
    public final int[] methodInvocationMethodKeyAllowlist;
    /**
     * Written as field 5, between the two key lists.
     */
    public final int maxMethodInvocationsLogged;
    public final int[] methodInvocationMethodKeyDisallowlist;

    public ConnectionOptions(RootTelemetryConfiguration rootTelemetryConfiguration, boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled, int[] methodInvocationMethodKeyAllowlist,
                             int maxMethodInvocationsLogged, int[] methodInvocationMethodKeyDisallowlist) {
        this.rootTelemetryConfiguration = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
        this.methodInvocationMethodKeyDisallowlist = methodInvocationMethodKeyDisallowlist;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header whose length finishObjectHeader fills in, so every
        // write must come between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is nested as its own parcelable; false means a null configuration is omitted.
        SafeParcelWriter.writeParcelable(parcel, 1, rootTelemetryConfiguration, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, methodInvocationTelemetryEnabled);
        SafeParcelWriter.writeBoolean(parcel, 3, methodTimingTelemetryEnabled);
        SafeParcelWriter.writeIntArray(parcel, 4, methodInvocationMethodKeyAllowlist, false);
        SafeParcelWriter.writeInt(parcel, 5, maxMethodInvocationsLogged);
        SafeParcelWriter.writeIntArray(parcel, 6, methodInvocationMethodKeyDisallowlist, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
