/*
 * Handles a parsed profile response. When the status is exactly "success", the user data is
 * serialized with Gson, saved under the "user" preference key and then passed to the callback; any
 * other status is logged and passed on as null.
 */
package com.mirotor.balochtransport.Data.workmanager;

import android.content.Context;

import com.mirotor.balochtransport.Data.model.response.auth.UserResponse;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.AppHelper;
import app.util.Logger;

final class SuccessHandler extends Lambda implements Function1 {
    final Context context;

    final Function1 callback;

    SuccessHandler(final Context context, final Function1 callback) {
        super(1);
        this.context = context;
        this.callback = callback;
    }

    public final void handleResponse(UserResponse it) {
        // contentEquals is case-sensitive, so a status such as "Success" takes the failure branch.
        if (it.getStatus().contentEquals("success")) {
            AppHelper.instance.saveString(this.context, "user", (new Gson()).toJson(it.getData()));
            this.callback.invoke(it.getData());
        } else {
            Logger.instance.logDebug("failed, can't get user profile data");
            this.callback.invoke(null);
        }
    }

    @Override
    public Object invoke(Object p1) {
        this.handleResponse((UserResponse)p1);
        return Unit.INSTANCE;
    }
}
