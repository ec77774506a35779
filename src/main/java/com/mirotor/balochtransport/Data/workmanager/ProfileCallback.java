/*
 * Receives the outcome of the profile request and funnels it into one callback. A transport
 * failure is logged and reported as null, while a received response goes to ResponseHandler
 * together with a SuccessHandler and an ErrorHandler that share the same callback.
 */
package com.mirotor.balochtransport.Data.workmanager;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;
import app.util.ResponseHandler;

public final class ProfileCallback implements Callback {
    final Context context;

    final Function1 callback;

    ProfileCallback(final Context context, final Function1 callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Logger.instance.logError(t.getLocalizedMessage(), t);
        this.callback.invoke(null);

    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseHandler.handle(response, new SuccessHandler(this.context, this.callback), new ErrorHandler(this.callback));

    }
}
