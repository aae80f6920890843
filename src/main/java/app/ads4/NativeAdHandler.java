/*
 * Shows a native ad into a NativeAdView placed in a RelativeLayout, using a NativeAd2 taken out of
 * a FacebookInterstitialPlacement. showNative attaches the AdEventHandler, writes the given id and
 * AdType into the ad's AdInfo, and runs the ordered show checks. When the checks pass, it launches
 * a ShowBannerCoroutine on the main dispatcher with the adapter, the activity, the container, the
 * view and the ad. A found ad then goes to the AdCache frequency-cap check. When no ad is found,
 * the handler is registered with the cache under the placement's text instead. The ad or null is
 * returned.
 */
package app.ads4;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.internal.u_2;

import app.startup.AdEventHandler;

import kotlin.Unit;

import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;

import ads.mediation.AdCache;
import ads.mediation.BaseAdController;
import ads.mediation.BaseAdLoader;
import ads.mediation.FacebookInterstitialPlacement;
import ads.mediation.NativeAd2;
import ads.mediation.OmState;
import ads.mediation.ShowBannerCoroutine;

import app.coroutines.internal.DispatchersMain;

import app.adinfo.AdInfo;
import app.adinfo.AdOfferItem;
import app.adinfo.AdType;

import kotlinx.coroutines.CoroutineDispatcher;

import app.nativeviews.NativeAdView;

import app.launcher.CoroutineLauncher;

public final class NativeAdHandler
extends BaseAdHandler {

    public
    NativeAdHandler() {
        super(3, new FacebookInterstitialPlacement());
    }


    public final
    NativeAd2 showNative(
            Activity listener,
            RelativeLayout view_4,
            NativeAdView test111,
            String str,
            AdType textView,
            AdEventHandler callback
    ) {

        FacebookInterstitialPlacement consumeOrCreate_5 = (FacebookInterstitialPlacement) data;
        // A null here means no ad is ready. The show steps are then skipped, and only the cache
        // registration below runs.
        NativeAd2 nativeAd2_4 = (NativeAd2) consumeOrCreate_5.consume(callback);

        if (nativeAd2_4 != null) {
            nativeAd2_4.callback = callback;
            AdInfo adInfo_ = nativeAd2_4.info;
            adInfo_.placementId = str;
            // Unlike the banner and interstitial handlers, the format here comes from the caller's
            // AdType argument.
            adInfo_.format = textView;
            u_2.k(adInfo_);

            AdOfferItem adSlot_ = nativeAd2_4.adSlot;
            BaseAdLoader baseAdLoader_ =
                    adSlot_ != null ? com.bumptech.glide.d_2.a(adSlot_.key) : null;


            // Each failed check ends the chain with its own code. A missing offer item or a failed
            // lookup gives -20008, not loaded gives -20009, expired gives -20010, and no adapter
            // gives -20011.
            if (baseAdLoader_ == null || !baseAdLoader_.isSucceed()) {
                nativeAd2_4.onError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else if (nativeAd2_4.omState != OmState.OM_SUCCESS ) {
                nativeAd2_4.onError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if (nativeAd2_4.isExpired()) {
                nativeAd2_4.onError(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
                BaseAdController adapter_ = nativeAd2_4.adapter;
                if (adapter_ != null) {
                    AppDispatchers appDispatchers_1 = AppDispatchers.appScope;
                    CoroutineDispatcher dispatcher_ = BackgroundDispatchers.io;

                    ShowBannerCoroutine coroutine_ = new ShowBannerCoroutine(
                            adapter_,
                            listener,
                            view_4,
                            test111,
                            nativeAd2_4,
                            null
                    );

                    CoroutineLauncher.launch(
                            appDispatchers_1,
                            DispatchersMain.main,
                            0,
                            coroutine_,
                            2
                    );
                } else {
                    nativeAd2_4.onError(-20011, "ERROR_AD_SHOW_NULL");
                    Unit unit = Unit.INSTANCE;
                }
            }
        }

        AdCache adCache = (AdCache) consumeOrCreate_5.boundingBox;

        if (nativeAd2_4 != null) {
            adCache.checkFrequencyCap(nativeAd2_4);
        }
        else {
            adCache.addListener(consumeOrCreate_5.text, callback);
        }

        return nativeAd2_4;
    }
}
