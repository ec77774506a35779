/*
 * Records the worker's outcome in a reference cell shared with doWork, which presets it to
 * failure, runs the request to its end and then reads whatever this callback last wrote.
 */
package com.mirotor.balochtransport.Data.workmanager;

import androidx.work.ListenableWorker;

import com.mirotor.balochtransport.Data.model.response.auth.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class SuccessCallback extends Lambda implements Function1 {
    /**
     * Only written here; doWork owns the cell and reads element after the request returns.
     */
    final Ref.ObjectRef resultRef;

    SuccessCallback(Ref.ObjectRef resultRef) {
        super(1);
        this.resultRef = resultRef;
    }

    /**
     * Writes success for a stored user, and failure for the null sent by the failure paths.
     */
    public final void onUserLoaded(User user) {
        Ref.ObjectRef ref = resultRef;
        ListenableWorker.Result success = user != null ? ListenableWorker.Result.success() : ListenableWorker.Result.failure();
        ref.element = success;
    }

    @Override
    public Object invoke(Object value) {
        this.onUserLoaded((User)value);
        return Unit.INSTANCE;
    }
}
