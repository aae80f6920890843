/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Base of custom splash networks, loaded by class name. */
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    public abstract void show(Activity activity, ViewGroup container);
}
