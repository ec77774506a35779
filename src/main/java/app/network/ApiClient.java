package app.network;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public abstract class ApiClient {
    private static final String baseUrl;
    private static final String storageUrl;
    public static final ApiConfigFactory factory = new ApiConfigFactory();

    public static final String getBaseUrl() {
        return baseUrl;
    }

    public static final String getStorageUrl() {
        return storageUrl;
    }

    /** Pictures the server names are paths below its base URL. */
    public static final String imageBaseUrl() {
        return baseUrl;
    }

    /** Where a payment gateway's page sends the browser back to the app. */
    public static final String returnUrl() {
        return baseUrl + "payment/return";
    }
    public static final class ApiConfigFactory {

        // Private constructor to prevent instantiation from outside
        private ApiConfigFactory() {
        }
        public final String getBaseUrl() {
            return ApiClient.getBaseUrl();
        }

        /**
         * Each call builds a new proxy over the one shared Retrofit instance, which is bound to
         * the base URL fixed when this class loads.
         */
        public final ApiService createApiService() {
            Retrofit retrofit = RetrofitClient.factory.getOrCreateRetrofit(getBaseUrl());
            Intrinsics.checkNotNull(retrofit);
            return retrofit.create(ApiService.class);
        }

        public final String getStorageUrl() {
            return ApiClient.getStorageUrl();
        }
    }

    static {
        // Retrofit rejects a base URL that does not end in "/", so the trailing slash must stay.
        // Relative paths in ApiService are appended after it. The api.baseUrl property points the
        // app at another server, such as the stand-in of stubs/server.
        baseUrl = System.getProperty("api.baseUrl", "https://bus-service.example/");
        storageUrl = baseUrl + "storage/";
    }

}
