/*
 * Writes and reads a ServiceRequest as a safe-parcel. writeToParcel and createFromParcel use the
 * same field ids, so each value written under an id is read back into the matching constructor
 * argument. Writing wraps all fields in an object header whose size is filled in last. Reading
 * uses that size to find the end, loops over field headers and skips ids it doesn't know. Id 9 is
 * neither written nor read here.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    static void writeToParcel(ServiceRequest serviceRequest, Parcel parcel, int flags) {
        // Reserves the object header; the matching finishObjectHeader() call at the end records the
        // size once all fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 15 are the wire format shared with createFromParcel. Changing an id on one side
        // only makes the other side read the value into the wrong field or skip it.
        SafeParcelWriter.writeInt(parcel, 1, serviceRequest.version);
        SafeParcelWriter.writeInt(parcel, 2, serviceRequest.serviceId);
        SafeParcelWriter.writeInt(parcel, 3, serviceRequest.clientVersion);
        // With false as the last argument, a null string, binder, array, bundle or parcelable is
        // left out entirely rather than written as null, so the reader keeps its default for that
        // id.
        SafeParcelWriter.writeString(parcel, 4, serviceRequest.callingPackage, false);
        SafeParcelWriter.writeIBinder(parcel, 5, serviceRequest.accountAccessor, false);
        // flags are passed down so nested Parcelables are written with the same flags as this
        // object.
        SafeParcelWriter.writeTypedArray(parcel, 6, serviceRequest.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, serviceRequest.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, serviceRequest.account, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, serviceRequest.defaultFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, serviceRequest.apiFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, serviceRequest.supportsConnectionInfo);
        SafeParcelWriter.writeInt(parcel, 13, serviceRequest.clientFlags);
        SafeParcelWriter.writeBoolean(parcel, 14, serviceRequest.requestingTelemetry);
        // Id 15 takes its value from getAttributionTag() rather than reading a field directly.
        SafeParcelWriter.writeString(parcel, 15, serviceRequest.getAttributionTag(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Array and bundle defaults are non-null. A missing id 6, 7, 10 or 11 leaves the
        // ServiceRequest constants or a fresh Bundle instead of null.
        Scope[] scopes = ServiceRequest.EMPTY_SCOPES;
        Bundle bundle = new Bundle();
        Feature[] defaultFeatures = ServiceRequest.EMPTY_FEATURES;
        // apiFeatures starts as the same EMPTY_FEATURES reference as defaultFeatures, and reading
        // id 10 replaces only defaultFeatures.
        Feature[] apiFeatures = defaultFeatures;
        String callingPackage = null;
        IBinder accountAccessor = null;
        Account account = null;
        String attributionTag = null;
        int version = 0;
        int serviceId = 0;
        int clientVersion = 0;
        boolean supportsConnectionInfo = false;
        int clientFlags = 0;
        boolean requestingTelemetry = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    clientVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    callingPackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    accountAccessor = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    defaultFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    apiFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    supportsConnectionInfo = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    clientFlags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    requestingTelemetry = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    attributionTag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Any id without a case, including 9, is skipped by its recorded size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the loop did not stop exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 through 15 with 9 absent.
        return new ServiceRequest(version, serviceId, clientVersion, callingPackage, accountAccessor, scopes, bundle, account, defaultFeatures, apiFeatures, supportsConnectionInfo, clientFlags, requestingTelemetry, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
