/*
 * Receives the Google Mobile Ads rewarded load result for one placement and writes it into the
 * owning RewardedAdapter. On success it stores the ad, its source id and an ecpm, then notifies
 * loaded; on failure it passes the SDK error on.
 */
package ads.mediation;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final String placementId;
    public final RewardedAdapter host;

    public RewardedLoadCallback(RewardedAdapter rewardedAdapter, String str) {
        this.placementId = str;
        this.host = rewardedAdapter;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdapter rewardedAdapter = this.host;
        rewardedAdapter.rewardedAd = rewardedAd;
        // Falls back to an empty source id when the ad, its response info, the loaded adapter info
        // or its source id is null.
        String str = "";
        if (rewardedAd != null) {
            ResponseInfo responseInfo = rewardedAd.getResponseInfo();
            if (responseInfo != null) {
                AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                if (loadedAdapterResponseInfo != null) {
                    String adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                    if (adSourceId != null) {
                        str = adSourceId;
                    }
                }
            }
        }
        rewardedAdapter.adSourceId = str;
        HashMap hashMap = PriceCache.prices;
        String str2 = this.placementId;
        double price = PriceCache.getPrice(str2);
        double price2 = rewardedAdapter.price;
        // A bid price above 1.0E-9 is recorded via addClicks and the ecpm becomes the larger of
        // bid and cached price, e.g. a bid of 2.5 against a cached 3.0 gives 3.0; without a bid
        // the cached price is used only when positive, and otherwise setEcpm is skipped.
        if (price2 > 1.0E-9d) {
            AdStatsCache.addClicks(str2, price2);
            if (rewardedAdapter.price > price) {
                rewardedAdapter.setEcpm(rewardedAdapter.price);
            } else {
                rewardedAdapter.setEcpm(price);
            }
        } else if (price > 1.0E-9d) {
            rewardedAdapter.setEcpm(price);
        }
        rewardedAdapter.setAdSource(com.bumptech.glide.c_2.e(rewardedAdapter.adSourceId));
        rewardedAdapter.notifyLoaded();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        RewardedAdapter rewardedAdapter = this.host;
        double d = rewardedAdapter.price;
        // Only a positive bid price is recorded in AdStatsCache before the failure is reported.
        if (d > 1.0E-9d) {
            HashMap hashMap = AdStatsCache.cache;
            AdStatsCache.addImpressions(this.placementId, d);
        }
        rewardedAdapter.notifyLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
    }
}
