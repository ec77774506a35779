/*
 * Handles an API error from a profile request: it logs the error message at debug level and passes
 * null to the wrapped callback, the same signal the other failure paths send.
 */
package com.mirotor.balochtransport.Data.workmanager;

import com.mirotor.balochtransport.Data.model.ResponseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util.Logger;

final class ErrorHandler extends Lambda implements Function1 {
    final Function1 callback;

    ErrorHandler(final Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final void handleError(ResponseError it) {
        Logger.instance.logDebug(it.getMessage());
        this.callback.invoke(null);

    }

    @Override
    public Object invoke(Object p1) {
        this.handleError((ResponseError)p1);
        return Unit.INSTANCE;
    }
}
