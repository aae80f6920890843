package ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;

import adcore.AdBase;
import adviews.NativeAdView;

/**
 * Common contract for format-specific ad controllers built on AdBase.
 */
public abstract class BaseAdController extends AdBase {
    public abstract boolean canShow(Activity activity);

    public abstract void destroy();

    public abstract boolean isNotReady();

    public abstract void loadAd(String str, HashMap map);

    public abstract void reset();

    public abstract boolean show(Activity activity, ViewGroup viewGroup);

    public abstract boolean showBanner(ViewGroup viewGroup, NativeAdView nativeAdView);

    public abstract void showAd(HashMap map, String str, boolean z);

    public BaseAdController(InterstitialAdCallback interstitialAdCallback) {
        // Every subclass hands its callback to AdBase together with the fixed value 10.
        super(interstitialAdCallback, 10);
    }
}
