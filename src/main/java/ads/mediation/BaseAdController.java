/*
 * Abstract base for ad controllers built on AdBase. Subclasses must supply destroy, isNotReady and
 * reset. Loading and showing default to doing nothing or returning false until they are
 * overridden.
 */
package ads.mediation;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;

import adcore.AdBase;
import app.nativeviews.NativeAdView;

public abstract class BaseAdController extends AdBase {
    public boolean canShow(Activity activity) {
        return false;
    }

    public abstract void destroy();

    public abstract boolean isNotReady();

    public void loadAd(String str, HashMap<String, Object> map) {
    }

    public abstract void reset();

    public boolean show(Activity activity, ViewGroup viewGroup) {
        return false;
    }

    public boolean showBanner(ViewGroup viewGroup, NativeAdView nativeAdView) {
        return false;
    }

    public void showAd(HashMap<String, Object> map, String str, boolean z) {
    }

    public BaseAdController(InterstitialAdCallback interstitialAdCallback) {
        // Every subclass passes its callback together with the constant 10 to AdBase.
        super(interstitialAdCallback, 10);
    }
}
