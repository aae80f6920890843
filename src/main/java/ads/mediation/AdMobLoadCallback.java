/*
 * Receives the Google Mobile Ads interstitial load result for an AdMobInterstitialAdapter. On
 * success it stores the ad and its source id, records any bid in AdStatsCache, and sets minPrice
 * and the price from the bid or the PriceCache average, then reports the source and signals the
 * load. On failure it records the bid and forwards the error.
 */
package ads.mediation;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobLoadCallback extends InterstitialAdLoadCallback {
    public final String placementId;
    public final AdMobInterstitialAdapter adapter;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adapter.admobAd = interstitialAd;

        ResponseInfo response;
        AdapterResponseInfo adapterInfo;
        String sourceId;
        // Any null link in the response chain falls back to an empty source id.
        if (interstitialAd == null || (response = interstitialAd.getResponseInfo()) == null
                || (adapterInfo = response.getLoadedAdapterResponseInfo()) == null
                || (sourceId = adapterInfo.getAdSourceId()) == null) {
            sourceId = "";
        }

        adapter.adSourceId = sourceId;
        double cachedPrice = PriceCache.getPrice(placementId);
        // Without a bid (bidPrice at or below 1e-9, including the -1.0 default), the cached
        // average becomes the price only if positive, and minPrice is left as it was.
        if (!(adapter.bidPrice > 1.0E-9)) {
            if (cachedPrice > 1.0E-9) {
                adapter.setPrice(cachedPrice);
            }
        } else {
            AdStatsCache.addClicks(this.placementId, adapter.bidPrice);
            double bidPrice = this.adapter.bidPrice;
            // Round the bid down to a price step that grows with the bid
            double stepPrice;
            if (bidPrice >= 80) {
                int step = 10;
                // For example, 87.5 gives (int)8.75 = 8, so 80; in the 24 band, 30 gives (int)7.5
                // = 7, so 28.
                int steppedValue = (int) (bidPrice / step) * step;
                stepPrice = (double) steppedValue;
            } else if (bidPrice >= 40) {
                int step = 5;
                int steppedValue = (int) (bidPrice / step) * step;
                stepPrice = (double) steppedValue;
            } else if (bidPrice >= 24) {
                int step = 4;
                int steppedValue = (int) (bidPrice / step) * step;
                stepPrice = (double) steppedValue;
            } else if (bidPrice >= 9) {
                int step = 3;
                int steppedValue = (int) (bidPrice / step) * step;
                stepPrice = (double) steppedValue;
            } else if (bidPrice >= 5) {
                int steppedValue = (int) bidPrice;
                stepPrice = (double) steppedValue;
            } else {
                double halfStep = 0.5;
                // Below 5 the step is 0.5: a bid of 3.7 gives (int)7.4 = 7, so 3.5.
                int steppedValue = (int) (bidPrice / halfStep);
                stepPrice = halfStep * steppedValue;
            }

            // A bid under 0.5 steps down to 0, so minPrice is clamped to at least 0.01.
            this.adapter.minPrice = stepPrice < 0.01 ? 0.01 : stepPrice;
            // The reported price is the larger of the bid and the cached average; on a tie the
            // cached average is used.
            if (bidPrice > cachedPrice) {
                this.adapter.setPrice(bidPrice);
            } else {
                this.adapter.setPrice(cachedPrice);
            }
        }

        this.adapter.reportAdSource(com.bumptech.glide.c_2.e(this.adapter.adSourceId));
        this.adapter.onAdLoaded();
    }

    public AdMobLoadCallback(AdMobInterstitialAdapter adapter, String placementId) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only a real bid is recorded on failure; the SDK's error code and message pass through
        // unchanged.
        if (adapter.bidPrice > 1.0E-9) {
            AdStatsCache.addImpressions(placementId, adapter.bidPrice);
        }

        adapter.reportFailure(error.getCode(), error.getMessage());
    }
}
