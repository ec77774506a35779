/*
 * Adds device name, platform and OS release headers to each request passing through the OkHttp
 * client before forwarding it.
 */
package app.network;

import android.os.Build;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.AppHelper;

public final class DeviceHeaderInterceptor implements Interceptor {
    private String osVersion = Build.VERSION.RELEASE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request original = chain.request();
        // addHeader appends rather than replaces, so a request already carrying one of these names
        // ends up with both values.
        Request modifiedRequest = original.newBuilder()
                .addHeader("X-DEVICE", AppHelper.Companion.getDeviceName())
                .addHeader("X-APP", "android")
                .addHeader("version",osVersion)
                .build();

        return chain.proceed(modifiedRequest);
    }
}
