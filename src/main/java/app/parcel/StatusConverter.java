package app.parcel;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public abstract class StatusConverter {
    /**
     * Statuses that have a resolution become ResolvableApiException so the caller can offer a
     * resolution; the rest become a plain ApiException.
     */
    public static ApiException toException(Status status) {
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
}
