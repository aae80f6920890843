/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Placeholder assets of a native ad: the media view is the placeholder shape. */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.StandInPlacement;

import standin.StandInAds;

public class ATNativeMaterial {
    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public View getAdMediaView(Object... args) {
        ViewGroup parent = args.length > 0 && args[0] instanceof ViewGroup ? (ViewGroup) args[0] : null;
        if (parent == null) return null;
        return StandInAds.placeholder(parent.getContext(), StandInPlacement.COLOR, 120);
    }
}
