/*
 * Single-method callback that receives an InnerSendEventMessage together with the isTimeout flag.
 */
package app.ads.internal;

import com.tp.adx.sdk.event.InnerSendEventMessage;

public interface EventCallback {
    void onSendEvent(boolean isTimeout, InnerSendEventMessage msg);
}
