/*
 * Callback interface for interstitial events, price samples and status. Only onRewarded has a
 * body, and it forwards to onAdFinished, so implementers see a reward as an ordinary finish.
 */
package ads.mediation;

public interface InterstitialAdCallback {
    void onAdShown();

    void onRevenue(double value);

    void onAdDismissed();

    void onPriceSample(PriceSample sample);

    void onBidSuccess(double price);

    void onAdReady();

    void onPriceUpdated(double newPrice);

    void onAdFailed(int errorCode, String message);

    void onAdFinished();

    void onError(int errorCode, String message);

    void setAdStatus(int status);

    void onAdClicked();

    void onAdClosed();

    void onToponCustomUnReady();

    /** A rewarded ad was watched to the end. */
    default void onRewarded() {
        onAdFinished();
    }
}
