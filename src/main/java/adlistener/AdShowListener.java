package adlistener;

import adevents.AdEventListener;
import app.adinfo.AdInfo;

/** Listener of a full-screen ad (open ad, interstitial): shown, failed to show, clicked, closed. */
public interface AdShowListener extends AdEventListener {
    @Override
    void onAdShowFailed(AdInfo adInfo, com.google.gson.internal.f_2 error);

    @Override
    void onAdClosed(AdInfo adInfo);
}
