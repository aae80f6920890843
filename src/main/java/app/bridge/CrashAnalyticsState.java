/*
 * Holds the current event source and metrics logger, starting with placeholders. It hands an
 * AnalyticsBridge to the deferred value so that both are replaced when the value becomes
 * available.
 */
package app.bridge;

import app.sdk.MultiModeHandler;
import deferred.DeferredValue;
import events.EventSource;
import events.PlaceholderEventSource;
import metrics.EventLogger;
import providers.LazyValue;

import java.util.ArrayList;

public final class CrashAnalyticsState {
    public volatile EventSource eventHandler;
    public final ArrayList pendingEvents;
    /**
     * Volatile because logEvent reads it without taking the lock, yet must see the swap.
     */
    public volatile EventLogger metricsHandler;

    public CrashAnalyticsState(DeferredValue deferred) {
        PlaceholderEventSource placeholder = new PlaceholderEventSource();
        MultiModeHandler multiModeHandler = new MultiModeHandler(16);
        this.eventHandler = placeholder;
        this.pendingEvents = new ArrayList();
        this.metricsHandler = multiModeHandler;
        ((LazyValue) deferred).onAvailable(new AnalyticsBridge(this));
    }
}
