/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Base of custom rewarded-video networks, loaded by class name. */
package com.anythink.rewardvideo.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
    public abstract void show(Activity activity);
}
