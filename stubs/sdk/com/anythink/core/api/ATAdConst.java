/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. */
package com.anythink.core.api;

public final class ATAdConst {
    private ATAdConst() {
    }

    public enum CURRENCY {
        USD, RMB, RMB_CENT
    }
}
