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

/**
 * Background job that loads the signed-in user's profile through the API. The response is handled
 * on the callback chain, not inside doWork.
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
     * header. The callback receives the user, or null on any failure path.
     */
    private final void fetchProfile(Context context, Function1 callback) {
        Lazy tokenLazy = LazyKt.lazy(new TokenProvider(context));
        ApiClient.factory.createApiService().getUser("Bearer " + extractToken(tokenLazy)).enqueue(new ProfileCallback(context, callback));
    }

    private static String extractToken(Lazy tokenLazy) {
        return (String)tokenLazy.getValue();
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Preset to success, so doWork returns success whatever the request later reports.
        Ref.ObjectRef resultRef = new Ref.ObjectRef();
        ListenableWorker.Result success = ListenableWorker.Result.success();
        resultRef.element = success;

        // The request is enqueued asynchronously, so the result is returned before it completes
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
