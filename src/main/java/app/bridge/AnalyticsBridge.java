/*
 * Routes analytics events and event handlers into a shared CrashAnalyticsState, and upgrades that
 * state once a connector is delivered. Until then, recordEvent hands handlers to a placeholder
 * source and also queues them, while logEvent goes to the initial metrics handler. When
 * onBrokerAvailable manages to register a listener, the queued handlers are replayed into a new
 * DelegatingHolder and both handler fields are swapped. This all happens under the state's
 * monitor, so no handler slips in between the replay and the swap.
 */
package app.bridge;

import android.os.Bundle;
import android.util.Log;

import connector.Connector;
import connector.ConnectorImpl;
import core.EventHandler;
import deferred.AvailabilityHandler;
import deferred.ModelManagerProvider;
import events.EventSource;
import events.PlaceholderEventSource;
import listeners.MultiListener;
import logging.ConnectorEventLogger;
import metrics.EventLogger;
import metrics.TimedEventLogger;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class AnalyticsBridge implements EventSource, EventLogger, AvailabilityHandler {
    /**
     * Shared state; its monitor guards pendingEvents and the swap of both handler fields.
     */
    public final CrashAnalyticsState state;

    public AnalyticsBridge(CrashAnalyticsState crashAnalyticsState) {
        this.state = crashAnalyticsState;
    }

    @Override
    public final void logEvent(Bundle bundle, String str) {
        // Every event is forwarded under the "_ae" name, whatever name was passed in.
        this.state.metricsHandler.logEvent(bundle, "_ae");
    }

    /**
     * Holds the state's lock for both the queue check and the delegation. A handler recorded while
     * onBrokerAvailable runs is then either queued and replayed, or sent straight to the new
     * holder, and is never lost.
     */
    @Override
    public final void recordEvent(EventHandler handler) {
        CrashAnalyticsState crashAnalyticsState = this.state;
        synchronized (crashAnalyticsState) {
            // While only the placeholder source is active, handlers are kept so they can be replayed later.
            if (crashAnalyticsState.eventHandler instanceof PlaceholderEventSource) {
                crashAnalyticsState.pendingEvents.add(handler);
            }
            crashAnalyticsState.eventHandler.recordEvent(handler);
        }
    }

    @Override
    public final void onBrokerAvailable(ModelManagerProvider modelManagerProvider) {
        CrashAnalyticsState crashAnalyticsState = this.state;
        crashAnalyticsState.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        Connector connector = (Connector) modelManagerProvider.get();
        ConnectorEventLogger connectorLogger = new ConnectorEventLogger(connector, 26);
        MultiListener listener = new MultiListener(16, 0);
        ConnectorImpl connectorImpl = (ConnectorImpl) connector;
        // Registration is tried under "clx" first and, if that yields null, under "crash". If both
        // return null, the state is left as it was and handlers keep queueing behind the
        // placeholder.
        MultiListener registration = connectorImpl.register(listener, "clx");
        if (registration == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            registration = connectorImpl.register(listener, "crash");
        }
        if (registration != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            DelegatingHolder delegatingHolder = new DelegatingHolder(22, 0);
            TimedEventLogger timedLogger = new TimedEventLogger(connectorLogger, TimeUnit.MILLISECONDS);
            synchronized (crashAnalyticsState) {
                // Replay the handlers collected before the connector became available.
                Iterator it = crashAnalyticsState.pendingEvents.iterator();
                while (it.hasNext()) {
                    delegatingHolder.recordEvent((EventHandler) it.next());
                }
                // The listener is wired to the same holder and timed logger that become the
                // state's handlers, so both paths share one destination.
                listener.receiver = delegatingHolder;
                listener.logger = timedLogger;
                crashAnalyticsState.eventHandler = delegatingHolder;
                crashAnalyticsState.metricsHandler = timedLogger;
            }
        }
    }
}
