/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. Shows a solid placeholder for the image at the URL (nothing is fetched). */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

import com.anythink.core.api.StandInPlacement;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        setBackgroundColor(StandInPlacement.COLOR);
    }
}
