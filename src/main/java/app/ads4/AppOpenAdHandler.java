/*
 * Shows an app-open ad from a BidInterstitialLoader taken out of a ThirdPartyAdPlacement.
 * showAppOpen attaches the listener, writes the given id and AdType into the loader's AdInfo, and
 * then runs four checks in a fixed order, reporting only the first failure through onError. When
 * every check passes, a ShowAdCoroutine holding the loader, its current adapter and the activity
 * is launched on the main dispatcher in the app scope. Whatever the outcome, a non-null loader
 * then goes to the placement's AdCache for a frequency-cap check, and the loader, or null, is
 * returned.
 */
package app.ads4;

import android.app.Activity;

import com.facebook.internal.u_2;

import kotlin.Unit;

import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;

import ads.mediation.AdCache;
import ads.mediation.BaseAd;
import ads.mediation.BaseAdController;
import ads.mediation.BaseAdLoader;
import ads.mediation.BidInterstitialLoader;
import ads.mediation.OmState;
import ads.mediation.ShowAdCoroutine;
import ads.mediation.ThirdPartyAdPlacement;

import app.coroutines.internal.DispatchersMain;

import app.adinfo.AdInfo;
import app.adinfo.AdOfferItem;
import app.adinfo.AdType;

import kotlinx.coroutines.CoroutineDispatcher;

import adlistener.AdShowListener;

import app.launcher.CoroutineLauncher;

public final class AppOpenAdHandler
extends BaseAdHandler {

    public
    AppOpenAdHandler(
            String placementId
    ) {
        super(2, new ThirdPartyAdPlacement(placementId));
    }


    public final
    BaseAd showAppOpen(
            Activity   showListener_inner,
            String listener,
            AdType      adType,
            AdShowListener showListener
    ) {

        ThirdPartyAdPlacement adSlot_2 = (ThirdPartyAdPlacement) data;
        // A null result means no loader is ready, so every show step is skipped and null is
        // returned.
        BidInterstitialLoader interstitialLoader_ = (BidInterstitialLoader) adSlot_2.consume(showListener);

        if ( interstitialLoader_ != null ) {

            // The listener, the AdInfo fields and the u_2.k call come before any check, so they
            // are in place on both the error path and the show path.
            interstitialLoader_.callback = showListener;
            AdInfo       info_        = interstitialLoader_.info;
            info_.placementId = listener;
            info_.format      = adType;
            u_2.k(info_);
            AdOfferItem item_ = interstitialLoader_.adSlot;
            BaseAdLoader adSlot_ = item_ != null
                    ? com.bumptech.glide.d_2.a(item_.key)
                    : null;

            // The else-if chain stops at the first failing check. For example, an expired loader
            // that also fails the -20008 check reports only -20008, never -20010. A loader with no
            // offer item also fails this first check.
            if ( adSlot_ == null || ! adSlot_.isSucceed() ) {
                interstitialLoader_.onError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else if ( interstitialLoader_.omState != OmState.OM_SUCCESS ) {
                interstitialLoader_.onError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if ( interstitialLoader_.isExpired() ) {
                interstitialLoader_.onError(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {

                BaseAdController adapter_ = interstitialLoader_.currentAdapter;

                if (adapter_ != null ) {

                    AppDispatchers appDispatchers_ = AppDispatchers.appScope;
                    CoroutineDispatcher   dispatcher_    = BackgroundDispatchers.io;

                    ShowAdCoroutine coroutineShow_ = new ShowAdCoroutine(
                            interstitialLoader_,
                            adapter_,
                            showListener_inner,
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
                    // Reached only when every earlier check passed but the loader has no current
                    // adapter to show with, so nothing is launched.
                    interstitialLoader_.onError(-20011, "ERROR_AD_SHOW_NULL");
                    Unit unit = Unit.INSTANCE;
                }
            }
        }

        AdCache adCache_4 = (AdCache) adSlot_2.boundingBox;

        if (interstitialLoader_ != null) {
            // This runs after either the error path or the launch path, so the cap is checked even
            // when the show was refused.
            adCache_4.checkFrequencyCap(interstitialLoader_);
        }

        return interstitialLoader_;
    }
}
