/*
 * Round-trips parcelable values through an Android Parcel and reads them back with a chosen
 * creator, so one type's writer can be checked against another type's reader. One test rebuilds a
 * ServiceRequest from its parcel. Another writes a library telemetry configuration and reads it as
 * ConnectionOptions, then nests those options in a FeaturesResponse. The last checks that
 * StatusConverter returns a ResolvableApiException only for a status that carries a resolution.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The safe-parcel creators read every field back under the id it was written with. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorsTest {

    /**
     * Writes value with its own writeToParcel and rebuilds it with the given creator; the two may
     * be different classes, so the result comes back as Object for the caller to cast.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so the read must start again from
        // zero or it finds nothing to read.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void serviceRequestKeepsItsFields() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Feature[] features = {new Feature("maps", 3L)};
        // apiFeatures gets EMPTY_FEATURES while defaultFeatures gets one entry, so the read-back
        // can tell the two arrays apart (lengths 0 and 1).
        ServiceRequest in = new ServiceRequest(6, 7, 12451000, "com.example", null, new Scope[]{new Scope("email")}, extras,
                new Account("a@b.c", "com.google"), features, ServiceRequest.EMPTY_FEATURES, true, 2, false, "tag");
        ServiceRequest out = (ServiceRequest) roundTrip(in, ServiceRequest.CREATOR);
        assertEquals(7, out.serviceId);
        assertEquals(12451000, out.clientVersion);
        assertEquals("com.example", out.callingPackage);
        assertEquals("email", out.scopes[0].getScopeUri());
        assertEquals("v", out.extras.getString("k"));
        assertEquals("a@b.c", out.account.name);
        assertEquals("maps", out.defaultFeatures[0].getName());
        // An empty array comes back as an empty array, not null, or the length call would throw.
        assertEquals(0, out.apiFeatures.length);
        assertTrue(out.supportsConnectionInfo);
        assertEquals(2, out.clientFlags);
        assertEquals("tag", out.getAttributionTag());
    }

    @Test
    public void telemetryOptionsWrittenByTheLibraryReadBack() {
        // The root configuration's batch period of 10 is read back through the nested field on the
        // ConnectionOptions side.
        RootTelemetryConfiguration root = new RootTelemetryConfiguration(1, true, false, 10, 1000);
        ConnectionTelemetryConfiguration library = new ConnectionTelemetryConfiguration(root, true, false, new int[]{1, 2}, 5, new int[]{9});
        // The library's writer and ConnectionOptions.CREATOR must agree on each field id and type,
        // or values land in the wrong fields.
        ConnectionOptions options = (ConnectionOptions) roundTrip(library, ConnectionOptions.CREATOR);
        assertEquals(10, options.rootTelemetryConfiguration.getBatchPeriodMillis());
        assertTrue(options.methodInvocationTelemetryEnabled);
        assertFalse(options.methodTimingTelemetryEnabled);
        assertArrayEquals(new int[]{1, 2}, options.methodInvocationMethodKeyAllowlist);
        assertEquals(5, options.maxMethodInvocationsLogged);
        assertArrayEquals(new int[]{9}, options.methodInvocationMethodKeyDisallowlist);

        // ConnectionOptions is nested inside FeaturesResponse here, so its own writer is exercised
        // as well as its reader.
        FeaturesResponse response = (FeaturesResponse) roundTrip(
                new FeaturesResponse(new Bundle(), new Feature[]{new Feature("f", 1L)}, 4, options), FeaturesResponse.CREATOR);
        assertEquals(4, response.versionCode);
        assertEquals("f", response.features[0].getName());
        assertEquals(5, response.options.maxMethodInvocationsLogged);
    }

    @Test
    public void aStatusWithAResolutionBecomesResolvable() {
        // FLAG_IMMUTABLE is required when a PendingIntent is created on recent Android versions.
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Status code 6 with a resolution should give the resolvable subtype, keeping the code.
        ApiException resolvable = StatusConverter.toException(new Status(6, "sign in", resolution));
        // A status with no resolution gives a plain ApiException that still carries code 8.
        ApiException plain = StatusConverter.toException(new Status(8, "internal"));
        assertTrue(resolvable instanceof ResolvableApiException);
        assertEquals(6, resolvable.getStatusCode());
        assertFalse(plain instanceof ResolvableApiException);
        assertEquals(8, plain.getStatusCode());
    }
}
