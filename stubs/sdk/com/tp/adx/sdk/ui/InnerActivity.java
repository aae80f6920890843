// A stand-in for TradPlus's in-house ad detail activity, not the real SDK: only the members that
// app.bridge.DelegatingHolder's detail-listener role (onAction / onClose) touches. There is no ad
// detail to show, so actions go nowhere and reports are not sent.
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.view.View;

public class InnerActivity extends Activity {
    /** The click reporter. */
    public final Reporter w = new Reporter();
    /** The ad's request and bid info the reports carry. */
    public Object A0;
    public Object B0;
    /** The detail panel. */
    public View s0;

    /** Handles a detail-page action (open, download ...). */
    public void c(String action) {
    }

    public static class Reporter {
        public void sendUnClickable(Object request, Object bid, String from, String action) {
        }
    }
}
