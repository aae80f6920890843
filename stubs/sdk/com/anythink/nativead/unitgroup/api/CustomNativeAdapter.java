/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Base of custom native networks, loaded by class name. */
package com.anythink.nativead.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomNativeAdapter extends ATBaseAdAdapter {
}
