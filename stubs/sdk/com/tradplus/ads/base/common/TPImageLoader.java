/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. Shows a solid placeholder for the image at the URL (nothing is fetched). */
package com.tradplus.ads.base.common;

import android.widget.ImageView;

public class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url) {
        if (view != null) view.setBackgroundColor(0xFF7E57C2);
    }
}
