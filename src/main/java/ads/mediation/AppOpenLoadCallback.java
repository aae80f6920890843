/*
 * Receives the result of an AdMob app open load and feeds it into AppOpenLoader. On success it
 * stores the ad and its ad source id, updates click statistics, lastPrice and the recorded price,
 * then calls setBasicInfo and onLoadStatistic. On failure it adds to the impression statistics
 * when the loader has a price and forwards the error code and message.
 */
package ads.mediation;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final String placement;
    public final AppOpenLoader loader;

    public AppOpenLoadCallback(AppOpenLoader appOpenLoader, String str) {
        this.placement = str;
        this.loader = appOpenLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppOpenLoader appOpenLoader = this.loader;
        double price = appOpenLoader.priceValue;
        // Prices at or below 1e-9 count as zero and add nothing to the statistics.
        if (price > 1.0E-9d) {
            HashMap stats = AdStatsCache.entries;
            AdStatsCache.addImpressions(this.placement, price);
        }
        appOpenLoader.onError(loadAdError.getCode(), loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenLoader appOpenLoader = this.loader;
        appOpenLoader.appOpenAd = appOpenAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo;
        String adSourceId;
        // Any missing link in the response chain leaves adSourceId as an empty string, never null.
        if (appOpenAd == null || (responseInfo = appOpenAd.getResponseInfo()) == null
                || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null
                || (adSourceId = loadedAdapterResponseInfo.getAdSourceId()) == null) {
            adSourceId = "";
        }
        appOpenLoader.adSourceId = adSourceId;
        HashMap prices = PriceCache.prices;
        String placement = this.placement;
        // Cached price for this placement, used as a floor for the recorded price.
        double cacheOrLocalPrice = PriceCache.cacheOrLocalPrice(placement);
        double price = appOpenLoader.priceValue;
        if (price > 1.0E-9d) {
            AdStatsCache.addClicks(placement, price);
            double d = appOpenLoader.priceValue;
            // Round the price down to a coarser step the higher it is.
            int step;
            int bucket;
            double rounded;
            // Bands: 80 and up in steps of 10, 40 to 80 in 5s, 24 to 40 in 4s, 9 to 24 in 3s, 5 to
            // 9 in whole units, below 5 in halves. For example 87.3 gives 80, 43 gives 40, 27
            // gives 24, 10.5 gives 9, 6.7 gives 6 and 3.7 gives 3.5.
            if (d >= 80.0d) {
                step = 10;
                bucket = (int) (d / step) * step;
                rounded = bucket;
            } else if (d >= 40.0d) {
                step = 5;
                bucket = (int) (d / step) * step;
                rounded = bucket;
            } else if (d >= 24.0d) {
                step = 4;
                bucket = (int) (d / step) * step;
                rounded = bucket;
            } else if (!(d >= 9.0d)) {
                if (d >= 5.0d) {
                    bucket = (int) d;
                    rounded = bucket;
                } else {
                    rounded = 0.5d * (int) (d / 0.5d);
                }
            } else {
                step = 3;
                bucket = (int) (d / step) * step;
                rounded = bucket;
            }
            // A result below 0.01, such as 0.3 rounding to 0, is stored as 0.01.
            appOpenLoader.lastPrice = rounded < 0.01d ? 0.01d : rounded;
            // Records the larger of the loader price and the cached price; a tie records the
            // cached value.
            if (d > cacheOrLocalPrice) {
                appOpenLoader.recordPrice(d);
            } else {
                appOpenLoader.recordPrice(cacheOrLocalPrice);
            }
        } else if (cacheOrLocalPrice > 1.0E-9d) {
            appOpenLoader.recordPrice(cacheOrLocalPrice);
        }
        // Takes a value derived from the adSourceId stored above, so that assignment must come
        // first.
        appOpenLoader.setBasicInfo(com.bumptech.glide.c_2.e(appOpenLoader.adSourceId));
        appOpenLoader.onLoadStatistic();
    }
}
