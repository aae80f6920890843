/*
 * Shows a banner inside a RelativeLayout from a BannerAdLoader taken out of a ToastAdapter
 * placement. showBanner attaches the listener, tags the loader's AdInfo with the given id and the
 * BANNER format, and runs the shared show checks. If they pass, it launches a ShowBannerCoroutine2
 * on the main dispatcher with the adapter, the activity, the container and the loader. A found
 * loader then goes to the placement's AdCache for a frequency-cap check. When no loader is found,
 * the listener is registered with that cache under the placement's text instead. The loader or
 * null is returned.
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
import ads.mediation.BannerAdLoader;
import ads.mediation.BaseAdController;
import ads.mediation.BaseAdLoader;
import ads.mediation.OmState;
import ads.mediation.ShowBannerCoroutine2;
import ads.mediation.ToastAdapter;

import app.coroutines.internal.DispatchersMain;

import app.adinfo.AdInfo;
import app.adinfo.AdOfferItem;
import app.adinfo.AdType;

import kotlinx.coroutines.CoroutineDispatcher;

import app.launcher.CoroutineLauncher;

public final class BannerAdHandler
extends BaseAdHandler {

    public
    BannerAdHandler() {
        super(1, new ToastAdapter());
    }


    public final
    BannerAdLoader showBanner(
            Activity         activity,
            RelativeLayout   container,
            String           str,
            AdEventHandler   listener
    ) {
        // The format is fixed to BANNER on every call, since this method takes no AdType.
        AdType bannerType = AdType.BANNER;
        ToastAdapter placement_ = (ToastAdapter) data;
        BannerAdLoader bannerAdLoader_ = (BannerAdLoader) placement_.consume(listener);

        if ( bannerAdLoader_ != null ) {
            bannerAdLoader_.callback = listener;
            AdInfo adInfo_ = bannerAdLoader_.info;
            adInfo_.placementId = str;
            adInfo_.format = bannerType;
            u_2.k(adInfo_);
            AdOfferItem item_ = bannerAdLoader_.adSlot;
            BaseAdLoader     baseAdLoader_ =
                item_ != null ? com.bumptech.glide.d_2.a(item_.key) : null;



            // The checks run in order: offer-item lookup, load state, expiry, then adapter. Only
            // the first failure is reported, with codes -20008 through -20011 in that order.
            if (baseAdLoader_ == null || !baseAdLoader_.isSucceed()) {
                bannerAdLoader_.onError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            } else if (bannerAdLoader_.omState != OmState.OM_SUCCESS ) {
                bannerAdLoader_.onError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            } else if (bannerAdLoader_.isExpired()) {
                bannerAdLoader_.onError(-20010, "ERROR_AD_SHOW_EXPIRED");
            } else {
                BaseAdController adapter_ = bannerAdLoader_.adapter;
                if (adapter_ != null) {
                    AppDispatchers appDispatchers_ = AppDispatchers.appScope;
                    CoroutineDispatcher   dispatcher_    = BackgroundDispatchers.io;

                    ShowBannerCoroutine2 coroutine2 = new ShowBannerCoroutine2(
                            adapter_,
                            activity,
                            container,
                            bannerAdLoader_,
                            null
                    );

                    CoroutineLauncher.launch(
                            appDispatchers_,
                            DispatchersMain.main,
                            0,
                            coroutine2,
                            2
                    );
                } else {
                    bannerAdLoader_.onError(-20011, "ERROR_AD_SHOW_NULL");
                    Unit unit = Unit.INSTANCE;
                }
            }
        }

        AdCache adCache = (AdCache) placement_.boundingBox;

        if (bannerAdLoader_ != null) {
            adCache.checkFrequencyCap(bannerAdLoader_);
        }
        else {
            // This is the path where a null result still leaves the listener held by the cache.
            // The app-open and interstitial handlers do nothing when no loader is found.
            adCache.addListener(placement_.text, listener);
        }
        return bannerAdLoader_;
    }
}
