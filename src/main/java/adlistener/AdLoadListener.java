package adlistener;

import adevents.AdEventListener;
import app.adinfo.AdInfo;

/** Listener of a banner or native ad, which shows in the page as soon as it is loaded. */
public interface AdLoadListener extends AdEventListener {
    @Override
    void onAdLoaded(AdInfo adInfo);

    @Override
    void onAdLoadFailed(AdInfo adInfo, com.google.gson.internal.f_2 error);
}
