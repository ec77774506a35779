/*
 * Builds one shared Retrofit instance on the first request and returns that same instance
 * afterwards. Its OkHttp client has three-minute connect, read and write timeouts, basic logging
 * and the device headers.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClient {
    private static Retrofit retrofit;
    public static final RetrofitClientFactory factory = new RetrofitClientFactory();

    public static final Retrofit getRetrofit() {
        return RetrofitClient.retrofit;
    }

    public static final void setRetrofit(Retrofit retrofit) {
        RetrofitClient.retrofit = retrofit;
    }

    public static final class RetrofitClientFactory {
        private RetrofitClientFactory() {
        }

        /**
         * Interceptors run in the order added, so logging sees each request before the device
         * headers are attached.
         */
        private final OkHttpClient createHttpClient() {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder = builder
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES);

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Only request lines and status codes: bodies and headers carry passwords and tokens
            interceptor.level(HttpLoggingInterceptor.Level.BASIC);

            return builder
                    .addInterceptor(interceptor)
                    .addInterceptor(new DeviceHeaderInterceptor())
                    .build();
        }

        /**
         * The instance is cached in a static field, so the base URL of the first call is used for
         * all later calls, whatever they pass; setRetrofit(null) makes the next call build anew.
         */
        public final Retrofit getOrCreateRetrofit(String baseUrl) {
            // Throws for a null baseUrl before anything is cached.
            Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
            if (RetrofitClient.getRetrofit() == null) {
                RetrofitClient.setRetrofit(new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(createHttpClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build());
            }
            return RetrofitClient.getRetrofit();
        }
    }
}
