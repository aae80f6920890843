/*
 * Shows a full-screen ad from an AdSourceLoader taken out of a PubIadPlacement. showInterstitial
 * attaches the listener, writes the given id and a fixed format into the loader's AdInfo, and runs
 * the show checks in order, reporting only the first failure through onError. If all of them pass,
 * a ShowInterstitialCoroutine with the loader, its adapter and the activity is launched on the
 * main dispatcher in the app scope. A non-null loader is then checked against the AdCache
 * frequency cap, and the loader or null is returned.
 */
package app.ads4;

import android.app.Activity;

import com.facebook.internal.u_2;

import kotlin.Unit;

import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;

import ads.mediation.AdCache;
import ads.mediation.AdSourceLoader;
import ads.mediation.BaseAd;
import ads.mediation.BaseAdController;
import ads.mediation.BaseAdLoader;
import ads.mediation.OmState;
import ads.mediation.PubIadPlacement;
import ads.mediation.ShowInterstitialCoroutine;

import app.coroutines.internal.DispatchersMain;

import app.adinfo.AdInfo;
import app.adinfo.AdOfferItem;
import app.adinfo.AdType;

import kotlinx.coroutines.CoroutineDispatcher;

import adlistener.AdShowListener;

import app.launcher.CoroutineLauncher;

public final class InterstitialAdHandler
extends BaseAdHandler {

    public
    InterstitialAdHandler() {
        super(5, new PubIadPlacement());
    }


    public final
    BaseAd showInterstitial(
            Activity activity,
            String   listener,
            AdType   adType,
            AdShowListener showListener
    ) {

        // The format written below is always AdType.OPEN. The adType argument is not read anywhere
        // in this method.
        AdType adType_2 = AdType.OPEN;
        PubIadPlacement placement_ = (PubIadPlacement) data;
        AdSourceLoader  baseAdSourceLoader_ = (AdSourceLoader) placement_.consume(showListener);

        if ( baseAdSourceLoader_ != null ) {
            baseAdSourceLoader_.callback = showListener;
            AdInfo adInfo_ = baseAdSourceLoader_.info;
            adInfo_.placementId = listener;
            adInfo_.format      = adType_2;
            u_2.k(adInfo_);

            AdOfferItem  item_ = baseAdSourceLoader_.adSlot;
            BaseAdLoader adSlot_ = item_ != null
                    ? com.bumptech.glide.d_2.a(item_.key)
                    : null;

            // For example, a loader that passes this first check but whose OM state is not
            // OM_SUCCESS gets -20009, and the expiry check is never reached.
            if ( adSlot_ == null || ! adSlot_.isSucceed() ) {
                baseAdSourceLoader_.onError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else if ( baseAdSourceLoader_.omState != OmState.OM_SUCCESS ) {
                baseAdSourceLoader_.onError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if ( baseAdSourceLoader_.isExpired() ) {
                baseAdSourceLoader_.onError(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
                BaseAdController adapter_ = baseAdSourceLoader_.adapter;
                if (adapter_ != null) {
                    AppDispatchers appDispatchers_ = AppDispatchers.appScope;
                    CoroutineDispatcher   dispatcher_    = BackgroundDispatchers.io;

                    ShowInterstitialCoroutine coroutineShow_ = new ShowInterstitialCoroutine(
                            baseAdSourceLoader_,
                            adapter_,
                            activity,
                            null
                    );

                    CoroutineLauncher.launch(
                            appDispatchers_,
                            DispatchersMain.main,
                            0,
                            coroutineShow_,
                            2
                    );

                } else {
                    // An adapter is needed to show the ad. Without one, the loader gets -20011 and
                    // no coroutine is launched.
                    baseAdSourceLoader_.onError(-20011, "ERROR_AD_SHOW_NULL");
                    Unit unit = Unit.INSTANCE;
                }
            }
        }

        // Unlike the banner and native handlers, a missing loader here leaves the listener
        // unregistered with the cache.
        if (baseAdSourceLoader_ != null) {
            ((AdCache) placement_.boundingBox).checkFrequencyCap(baseAdSourceLoader_);
        }

        return baseAdSourceLoader_;
    }
}
