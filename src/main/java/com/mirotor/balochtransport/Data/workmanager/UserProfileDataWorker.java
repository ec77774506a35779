package com.mirotor.balochtransport.Data.workmanager;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import app.network.ApiClient;
import com.mirotor.balochtransport.Data.model.response.auth.UserResponse;
import java.io.IOException;
import retrofit2.Call;

/**
 * Background job that loads the signed-in user's profile through the API. The response is handled
 * on the callback chain, which runs to its end inside doWork.
 */
public final class UserProfileDataWorker extends Worker {

    private final Context appContext;
    private final String logTag;

    public static final Companion Companion = new Companion();

    public UserProfileDataWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
        logTag = "ProfileDataWorker";
    }

    /**
     * Reads the stored access token once through the lazy provider and sends it as a Bearer
     * header. The callback receives the user, or null on any failure path. The call runs on the
     * worker's thread, so the callback has run when this returns.
     */
    private final void fetchProfile(Context context, Function1 callback) {
        Lazy tokenLazy = LazyKt.lazy(new TokenProvider(context));
        Call<UserResponse> call = ApiClient.factory.createApiService().getUser("Bearer " + extractToken(tokenLazy));
        ProfileCallback profileCallback = new ProfileCallback(context, callback);
        try {
            profileCallback.onResponse(call, call.execute());
        } catch (IOException e) {
            profileCallback.onFailure(call, e);
        }
    }

    private static String extractToken(Lazy tokenLazy) {
        return (String)tokenLazy.getValue();
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Preset to failure; the callback reports success once the user is stored.
        Ref.ObjectRef resultRef = new Ref.ObjectRef();
        ListenableWorker.Result failure = ListenableWorker.Result.failure();
        resultRef.element = failure;

        // The request runs to its end here, so the result is the request's own
        fetchProfile(appContext, new SuccessCallback(resultRef));

        ListenableWorker.Result finalResult = (ListenableWorker.Result)resultRef.element;
        return finalResult;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Enqueues a fresh request on every call. It runs only while a network is connected, and
         * the returned stream follows that request's id only.
         */
        public final LiveData observeProfileWork(Context context) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UserProfileDataWorker.class)
                            .setConstraints(constraints)
                    .build();

            WorkManager.getInstance(context).enqueue(workRequest);

            LiveData liveData = WorkManager.getInstance(context)
                    .getWorkInfoByIdLiveData(workRequest.getId());

            return liveData;
        }
    }
}
