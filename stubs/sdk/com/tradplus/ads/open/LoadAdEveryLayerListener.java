/* Stand-in for TradPlus (com.tradplus.ads), not the real SDK: only the members the app calls. */
package com.tradplus.ads.open;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public interface LoadAdEveryLayerListener {
    void onAdAllLoaded(boolean isSuccess);

    void oneLayerLoadFailed(TPAdError error, TPAdInfo info);

    void oneLayerLoaded(TPAdInfo info);

    void onAdStartLoad(String unitId);

    void oneLayerLoadStart(TPAdInfo info);

    void onBiddingStart(TPAdInfo info);

    void onBiddingEnd(TPAdInfo info, TPAdError error);

    void onAdIsLoading(String unitId);
}
