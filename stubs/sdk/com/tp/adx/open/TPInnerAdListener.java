// Stand-in for TradPlus AdX's inner ad listener (the SDK is not served): told that a load failed.
// Not the real SDK.
package com.tp.adx.open;

public interface TPInnerAdListener {
    void onAdLoadFailed(AdError error);
}
