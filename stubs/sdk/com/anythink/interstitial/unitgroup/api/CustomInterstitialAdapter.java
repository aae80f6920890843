/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Base of custom interstitial networks, loaded by class name. */
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    public abstract void show(Activity activity);
}
