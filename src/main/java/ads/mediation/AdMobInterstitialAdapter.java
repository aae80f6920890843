/*
 * Interstitial adapter over the Google Mobile Ads InterstitialAd. loadAd reads an optional bid
 * price from the extras and launches AdMobLoadCoroutine on DispatchersMain.dispatcher; its
 * AdMobLoadCallback later stores the loaded ad in admobAd. canShow attaches paid-event and
 * full-screen listeners before showing that ad, isNotReady tests admobAd for null, and destroy
 * drops it.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;

import app.transport.CallbackDispatcher;
import app.core.AppContextHolder;
import app.coroutines.AppDispatchers;
import app.coroutines.internal.DispatchersMain;
import app.launcher.CoroutineLauncher;

public class AdMobInterstitialAdapter extends BaseAdController {
    public String placementId;
    public String adSourceId;
    public InterstitialAd admobAd;
    public String bidPriceText;
    public double bidPrice;
    public double minPrice;

    @Override
    public void loadAd(String unitId, HashMap extras) {
        placementId = unitId;

        try {
            Object rawPrice = extras.get("KctNP_jk");
            bidPriceText = rawPrice == null ? "" : String.valueOf(rawPrice);
            boolean hasPrice = bidPriceText.length() > 0;
            if (hasPrice) {
                // The extras value is divided by 100, so a text of "250" gives bidPrice 2.5. Text
                // that fails to parse is caught and leaves bidPrice unchanged, while bidPriceText
                // keeps the raw text.
                this.bidPrice = Double.parseDouble(this.bidPriceText) / 100;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Context ctx = AppContextHolder.getContext();
        if (ctx != null) {
            CoroutineLauncher.launch(AppDispatchers.scope,
                    DispatchersMain.dispatcher, 0, new AdMobLoadCoroutine(unitId, this, ctx, null), 2);
        } else {
            // Without an app context no load is started and failure is reported at once.
            this.reportFailure(-10008, "ERROR_LOAD_NULL");
        }

    }

    @Override
    public boolean canShow(Activity activity) {
        InterstitialAd ad = this.admobAd;
        if (ad != null) {
            ad.setOnPaidEventListener(new CallbackDispatcher(this, 29));
            ad.setFullScreenContentCallback(new FullScreenEventRelay(this, 1));
            ad.show(activity);
            return true;
        }

        return false;
    }

    @Override
    public void destroy() {
        this.admobAd = null;
    }

    @Override
    public boolean isNotReady() {
        return this.admobAd == null;
    }

    @Override
    public void reset() {
    }

    public AdMobInterstitialAdapter(com.facebook.internal.g_2 callback) {
        super(callback);
        this.placementId = "";
        this.adSourceId = "";
        // -1.0 means no bid, since the load callback only treats prices above 1e-9 as bids.
        this.bidPrice = -1.0;
        this.bidPriceText = "";
        this.minPrice = -1.0;
    }
}
