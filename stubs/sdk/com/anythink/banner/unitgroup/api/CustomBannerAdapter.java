/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Base of custom banner networks, loaded by class name. */
package com.anythink.banner.unitgroup.api;

import android.view.View;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomBannerAdapter extends ATBaseAdAdapter {
    public abstract View getBannerView();
}
