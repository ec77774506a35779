/*
 * Holds each part of a service request as an immutable field. writeToParcel hands the whole object
 * to GetServiceRequestCreator, so the field order and numbering are kept there, and the fields
 * here stay package-private for it to read.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * A request for a Play-services service as it crosses a binder; GetServiceRequestCreator writes
 * and reads it.
 */
public final class ServiceRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GetServiceRequestCreator();
    /**
     * Shared zero-length arrays for requests with no scopes or features.
     */
    static final Scope[] EMPTY_SCOPES = new Scope[0];
    static final Feature[] EMPTY_FEATURES = new Feature[0];

    final int version;
    final int serviceId;
    final int clientVersion;
    final String callingPackage;
    final IBinder accountAccessor;
    final Scope[] scopes;
    final Bundle extras;
    final Account account;
    final Feature[] defaultFeatures;
    final Feature[] apiFeatures;
    final boolean supportsConnectionInfo;
    final int clientFlags;
    final boolean requestingTelemetry;
    /**
     * The only private field, read outside the package through getAttributionTag.
     */
    private final String attributionTag;

    public ServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor, Scope[] scopes,
                          Bundle extras, Account account, Feature[] defaultFeatures, Feature[] apiFeatures, boolean supportsConnectionInfo,
                          int clientFlags, boolean requestingTelemetry, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.supportsConnectionInfo = supportsConnectionInfo;
        this.clientFlags = clientFlags;
        this.requestingTelemetry = requestingTelemetry;
        this.attributionTag = attributionTag;
    }

    public String getAttributionTag() {
        return attributionTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // All writing is delegated, so a new field here also needs a matching write in the
        // creator.
        GetServiceRequestCreator.writeToParcel(this, parcel, flags);
    }
}
