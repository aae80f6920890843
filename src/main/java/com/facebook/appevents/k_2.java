package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/**
 * facebook-core's app-events logger (AppEventsLoggerImpl, internal to Kotlin callers) under the calls
 * app.bridge.DelegatingHolder makes: d = logEvent(name, valueToSum, parameters, implicit, session),
 * e = logEvent(name, parameters).
 */
public final class k_2 {
    private final AppEventsLoggerImpl logger;

    public k_2(Context context, String applicationId) {
        logger = new AppEventsLoggerImpl(context, applicationId, null);
    }

    public k_2(String activityName, String applicationId) {
        logger = new AppEventsLoggerImpl(activityName == null ? "" : activityName, applicationId, null);
    }

    public void d(String name, double valueToSum, Bundle parameters, boolean isImplicitlyLogged, UUID sessionId) {
        logger.logEvent(name, valueToSum, parameters, isImplicitlyLogged, sessionId);
    }

    public void e(String name, Bundle parameters) {
        logger.logEvent(name, parameters);
    }
}
