package adcore;

import ads.mediation.InterstitialAdCallback;
import ads.mediation.PriceSample;
import fullscreen.FullScreenListener;
import lifecycle.AdLifecycle;

/**
 * Base of every network controller (BaseAdController): it holds the callback of the ad the
 * controller loads for and hands each SDK event on to it. The SDK listeners name the same event
 * in several ways; each group of names below reports one event.
 */
public abstract class AdBase implements FullScreenListener, AdLifecycle {
    public InterstitialAdCallback callback;
    public final int kind;
    /** Set once the ad reported its impression; cleared by clearState. */
    public boolean impressed;

    protected AdBase(InterstitialAdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /** The controller drops its pending state; the next impression is reported again. */
    public void clearState() {
        impressed = false;
    }

    public void cancelTimers() {
        clearState();
    }

    public static void release(AdBase base) {
        base.clearState();
    }

    // --- the ad loaded

    public void notifyLoaded() {
        if (callback != null) callback.onAdReady();
    }

    public void onLoaded() {
        notifyLoaded();
    }

    public void onLoadSuccess() {
        notifyLoaded();
    }

    public void onLoadStatistic() {
        notifyLoaded();
    }

    public void onAdLoaded() {
        notifyLoaded();
    }

    public void flush() {
        notifyLoaded();
    }

    // --- the load failed

    public void reportFailure(int code, String message) {
        if (callback != null) callback.onAdFailed(code, message);
    }

    public void onError(int code, String message) {
        reportFailure(code, message);
    }

    public void reportError(int code, String message) {
        reportFailure(code, message);
    }

    public void onLoadFailed(int code, String message) {
        reportFailure(code, message);
    }

    public void notifyLoadFailed(int code, String message) {
        reportFailure(code, message);
    }

    public void reportLoadError(int code, String message) {
        reportFailure(code, message);
    }

    // --- the ad could not be shown

    public void onShowFailed(int code, String message) {
        if (callback != null) callback.onError(code, message);
    }

    public void reportShowError(int code, String message) {
        onShowFailed(code, message);
    }

    // --- the ad is on screen (its impression)

    public void notifyImpression() {
        if (impressed) return;
        impressed = true;
        if (callback != null) callback.onAdShown();
    }

    public void reportImpression() {
        notifyImpression();
    }

    public void onLoggingImpression() {
        notifyImpression();
    }

    public void onImpression() {
        notifyImpression();
    }

    public void trackImpression() {
        notifyImpression();
    }

    public void onShowed() {
        notifyImpression();
    }

    public void onAdImpression() {
        notifyImpression();
    }

    /** Reports the impression a banner deferred until it was on screen. */
    public void refresh() {
        notifyImpression();
    }

    /** The impression with the revenue the network reported for it. */
    public void reportImpression(PriceSample sample) {
        notifyImpression();
        onPriceSample(sample);
    }

    public void notifyImpressionData(PriceSample sample) {
        onPriceSample(sample);
    }

    public void reportPrice(PriceSample sample) {
        onPriceSample(sample);
    }

    public void onPriceSample(PriceSample sample) {
        if (callback != null && sample != null) callback.onPriceSample(sample);
    }

    // --- clicked

    public void notifyClick() {
        if (callback != null) callback.onAdClicked();
    }

    public void reportClick() {
        notifyClick();
    }

    public void onAdClicked() {
        notifyClick();
    }

    public void onClick() {
        notifyClick();
    }

    public void onClicked() {
        notifyClick();
    }

    public void handleClick() {
        notifyClick();
    }

    // --- closed

    public void notifyClose() {
        if (callback != null) callback.onAdClosed();
    }

    public void reportClose() {
        notifyClose();
    }

    public void onAdClosed() {
        notifyClose();
    }

    public void onDismiss() {
        notifyClose();
    }

    public void onAdDismissed() {
        notifyClose();
    }

    public void handleClose() {
        notifyClose();
    }

    // --- the price of the loaded ad

    public void setPrice(double price) {
        if (callback != null) callback.onPriceUpdated(price);
    }

    public void recordPrice(double price) {
        setPrice(price);
    }

    public void applyPrice(double price) {
        setPrice(price);
    }

    public void setEcpm(double price) {
        setPrice(price);
    }

    public void updatePrice(double price) {
        setPrice(price);
    }

    public void updateEcpm(double price) {
        setPrice(price);
    }

    public void reportEcpm(double price) {
        setPrice(price);
    }

    public void reportPrice(double price) {
        setPrice(price);
    }

    public void setEcpmThreshold(double price) {
        setPrice(price);
    }

    // --- a bid inside the network's own auction (TopOn)

    public void setBidPrice(double price) {
        if (callback != null) callback.onBidSuccess(price);
    }

    public void reportBidPrice(double price) {
        setBidPrice(price);
    }

    // --- the network that filled the ad

    public void setNetworkId(int network) {
        if (callback != null) callback.setAdStatus(network);
    }

    public void setAdNetwork(int network) {
        setNetworkId(network);
    }

    public void setAdSource(int network) {
        setNetworkId(network);
    }

    public void reportAdSource(int network) {
        setNetworkId(network);
    }

    public void setBasicInfo(int network) {
        setNetworkId(network);
    }

    public void setInfo(int network) {
        setNetworkId(network);
    }
}
