// A stand-in for Play Billing's ProxyBillingActivity, not the real SDK: the real one hosts the Play
// Store's purchase screen; this one has nothing to host and finishes at once.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivity extends Activity {
    /** Where the purchase screen's result goes (none: nothing is hosted). */
    public ResultReceiver z;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
