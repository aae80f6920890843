/*
 * Wraps one no-argument function so it can be passed to Analytics.init.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

public final class CallbackHolder {
    public final Function0 callback;

    public CallbackHolder(final Function0 callback) {
        this.callback = callback;
    }
}
