/*
 * Loads one AdMob native ad for a unit and binds it into the app's NativeAdView. loadAd reads an
 * optional bid floor from the payload, then launches AdMobLoadCoroutine2 on the main dispatcher.
 * showBanner, isNotReady and destroy all work on whatever nativeAd holds. showBanner wraps the app
 * view in an AdMob NativeAdView frame and puts it in the container.
 */
package ads.mediation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;

import app.coroutines.AppDispatchers;
import app.coroutines.internal.DispatchersMain;
import app.core.AppContextHolder;
import app.launcher.CoroutineLauncher;
import app.nativeviews.NativeAdView;

/**
 * AdMob native controller: loads one native ad for a unit (AdMobLoadCoroutine2, results through
 * AdMobNativeListener and AdListenerBridge) and binds it into the app's NativeAdView.
 */
public class AdSlot extends BaseAdController {
    public NativeAd nativeAd;
    public String adSourceId = "";
    /** The bid floor handed with the load (hundredths in extraInfo), -1 when none. */
    public double price = -1.0;
    public double ecpm = -1.0;
    public double roundedPrice = -1.0;
    public String extraInfo = "";

    public AdSlot(com.facebook.internal.g_2 callback) {
        super(callback);
    }

    @Override
    public void loadAd(String unitId, HashMap payload) {
        try {
            // When the key is missing, String.valueOf gives the text "null". parseDouble then
            // throws, the catch clears extraInfo, and price stays -1.
            extraInfo = String.valueOf(payload.get("KctNP_jk"));
            if (extraInfo.length() > 0) {
                // The payload value is in hundredths: "250" gives price 2.5, and ecpm takes the
                // same value.
                price = Double.parseDouble(extraInfo) / 100;
                ecpm = price;
            }
        } catch (Throwable t) {
            extraInfo = "";
        }
        Context context = AppContextHolder.getContext();
        // Without an app context the load fails at once with -10008, and no coroutine starts.
        if (context == null) {
            reportFailure(-10008, "ERROR_LOAD_NULL");
            return;
        }
        CoroutineLauncher.launch(AppDispatchers.scope, DispatchersMain.dispatcher, 0,
                new AdMobLoadCoroutine2(unitId, this, context, null), 2);
    }

    @Override
    public boolean showBanner(ViewGroup container, NativeAdView view) {
        NativeAd ad = nativeAd;
        if (ad == null) return false;
        try {
            // A view can have only one parent, so the app view leaves its old parent before the
            // frame adds it.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            com.google.android.gms.ads.nativead.NativeAdView frame =
                    new com.google.android.gms.ads.nativead.NativeAdView(view.getContext());
            setText(view.getTitleView(), ad.getHeadline());
            setText(view.getDescView(), ad.getBody());
            setText(view.getCallToActionView(), ad.getCallToAction());
            frame.setHeadlineView(view.getTitleView());
            frame.setBodyView(view.getDescView());
            frame.setCallToActionView(view.getCallToActionView());
            frame.setIconView(view.getAdIconView());
            // An AdMob MediaView is placed in the app's media slot. Without a slot the ad binds
            // with no media view.
            ViewGroup mediaSlot = view.getMediaView();
            if (mediaSlot != null) {
                mediaSlot.removeAllViews();
                MediaView media = new MediaView(view.getContext());
                mediaSlot.addView(media);
                frame.setMediaView(media);
            }
            frame.addView(view);
            frame.setNativeAd(ad);
            container.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(frame);
            // A failure while binding is printed and gives false, the same result as having no ad.
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
    }

    @Override
    public void destroy() {
        NativeAd ad = nativeAd;
        if (ad != null) ad.destroy();
        // Clearing the field makes isNotReady true again.
        nativeAd = null;
    }

    @Override
    public boolean isNotReady() {
        return nativeAd == null;
    }

    @Override
    public void reset() {
    }
}
