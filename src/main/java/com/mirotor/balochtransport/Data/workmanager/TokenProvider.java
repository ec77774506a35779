/*
 * Reads the stored access token from the "access_token" preference on each invoke; the worker
 * wraps it in a lazy value, so one request reads it once.
 */
package com.mirotor.balochtransport.Data.workmanager;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.AppHelper;

final class TokenProvider extends Lambda implements Function0 {
    final Context context;

    @Override
    public final String invoke() {
        return AppHelper.instance.getStringPref(this.context, "access_token");
    }

    TokenProvider(final Context context) {
        super(0);
        this.context = context;
    }
}
