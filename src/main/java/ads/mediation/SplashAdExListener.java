/*
 * Handles AnyThink splash callbacks for one SplashAdAdapter and unit id. onAdLoaded works out a
 * price and blocks a second load of the same id through the AnythinkSdkAdapter's loadedPlacements
 * set. It then reports price, network id and success, or an error. Dismiss hides the container
 * before closing, and both timeout and no-ad release the owner through AdBase.release; no-ad also
 * reports a parsed error code.
 */
package ads.mediation;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bq;
import com.anythink.network.admob.AdmobATSplashAdapter;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.bumptech.glide.d_2;
import com.facebook.applinks.b_2;

import adcore.AdBase;

import java.lang.reflect.Field;

public final class SplashAdExListener implements ATSplashExListener {
    public final SplashAdAdapter owner;
    public final String unitId;

    public SplashAdExListener(SplashAdAdapter splashAdController, String str) {
        owner = splashAdController;
        unitId = str;
    }

    @Override 
    public final void onAdClick(ATAdInfo aTAdInfo) {
        owner.handleClick();
    }

    @Override 
    public final void onAdDismiss(ATAdInfo aTAdInfo, ATSplashAdExtraInfo aTSplashAdExtraInfo) {
        SplashAdAdapter splashAdController = owner;
        View view = splashAdController.adContainer;
        if (view != null) {
            // 8 is View.GONE, which hides the container without removing it.
            view.setVisibility(8);
        }
        splashAdController.handleClose();
    }

    @Override 
    public final void onAdLoadTimeout() {
        AdBase.release(owner);
    }

    @Override 
    public final void onAdLoaded(boolean z) {
        SplashAdAdapter controller = owner;
        ATAdStatusInfo checkAdStatus;
        ATAdInfo aTTopAdInfo = null;
        ATSplashAd splashAd = controller.splashAd;
        // Without a splash ad or status info, aTTopAdInfo stays null and the load ends in the
        // "load failed" error below.
        if (splashAd != null && (checkAdStatus = splashAd.checkAdStatus()) != null) {
            aTTopAdInfo = checkAdStatus.getATTopAdInfo();
        }
        double m = 0.0;
        // A price is looked up only when b_2.c maps the network firm id to 4; otherwise m stays
        // 0.0.
        if (aTTopAdInfo != null && b_2.c(aTTopAdInfo.getNetworkFirmId()) == 4) {
            // Read the bid price from the AdMob adapter's unit group info via reflection
            try {
                // Fields "a" and "K" are read by name; a missing field or unexpected type is
                // caught and printed, leaving m at 0.0.
                Field declaredField = aTTopAdInfo.getClass().getDeclaredField("a");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(aTTopAdInfo);
                if (obj instanceof AdmobATSplashAdapter) {
                    bq unitGroupInfo = ((AdmobATSplashAdapter) obj).getUnitGroupInfo();
                    if (unitGroupInfo != null) {
                        Field declaredField2 = unitGroupInfo.getClass().getDeclaredField("K");
                        declaredField2.setAccessible(true);
                        m = declaredField2.getDouble(unitGroupInfo);
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Fallback order is the reflected value, then controller.price, then b_2.b; for
            // example, a reflected 0.0 with controller.price 2.5 gives 2.5.
            if (!(m > 0.0d)) {
                m = controller.price;
                if (!(m > 0.0d)) {
                    m = b_2.b(aTTopAdInfo.getPlacementId(), 10.5d, 100.5d);
                }
            }
        }
        // Called on every load, with 0.0 when the lookup branch was skipped.
        controller.setPrice(m);
        BaseAdLoader loader = d_2.a(26);
        if (loader instanceof AnythinkSdkAdapter) {
            AnythinkSdkAdapter anythinkSdkAdapter = (AnythinkSdkAdapter) loader;
            String str = unitId;
            // A repeat load fails with -10009 before anything is marked or reported. The check
            // uses this listener's unitId while the add below uses controller.placementId, so the
            // guard holds only when the two are equal.
            if (anythinkSdkAdapter.loadedPlacements.contains(str)) {
                controller.reportError(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }
        if (aTTopAdInfo != null) {
            // When b_2.e accepts the extras, the ad is cleared and error 3 is reported without
            // marking the placement as loaded.
            if (b_2.e(aTTopAdInfo.getExtInfoMap())) {
                controller.clearAd();
                controller.reportError(3, "load failed custom");
                return;
            }
            BaseAdLoader loader2 = d_2.a(26);
            if (loader2 instanceof AnythinkSdkAdapter) {
                AnythinkSdkAdapter anythinkSdkAdapter2 = (AnythinkSdkAdapter) loader2;
                String placementId = controller.placementId;
                // Marked before success is reported, so a later onAdLoaded for the same id hits
                // the repeat guard.
                anythinkSdkAdapter2.loadedPlacements.add(placementId);
            }
            // Firm id 2 reports the computed m, while any other firm reports the ecpm carried in
            // the ad info.
            if (aTTopAdInfo.getNetworkFirmId() == 2) {
                controller.reportPrice(m);
            } else {
                controller.reportPrice(aTTopAdInfo.getEcpm());
            }
            controller.setNetworkId(b_2.c(aTTopAdInfo.getNetworkFirmId()));
            controller.onLoadSuccess();
            return;
        }
        controller.reportError(2, "load failed");
    }

    @Override 
    public final void onAdShow(ATAdInfo aTAdInfo) {
        SplashAdAdapter splashAdController = owner;
        splashAdController.onShowed();
        splashAdController.reportImpression(b_2.d(aTAdInfo));
    }

    @Override 
    public final void onDeeplinkCallback(ATAdInfo aTAdInfo, boolean z) {
    }

    @Override 
    public final void onDownloadConfirm(Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }

    @Override 
    public final void onNoAdError(AdError adError) {
        SplashAdAdapter owner = this.owner;
        // The owner is released before the error is parsed. A null error or a non-numeric code
        // falls back to 100; for example, "2001" gives 2001 and "abc" gives 100.
        AdBase.release(owner);
        int errorCode;
        try {
            errorCode = Integer.parseInt(adError != null ? adError.getCode() : null);
        } catch (Exception unused) {
            errorCode = 100;
        }
        owner.reportError(errorCode, adError != null ? adError.getDesc() : null);
    }
}
