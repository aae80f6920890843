/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. The ad a custom native network hands back with its bid. */
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.BaseAd;

public class CustomNativeAd extends BaseAd {
}
