/* Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls. */
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);
}
