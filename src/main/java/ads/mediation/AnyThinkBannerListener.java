/*
 * Bridges AnyThink banner callbacks to a TopOnBannerAd. Clicks and closes are forwarded, and shows
 * and auto refreshes both log an impression and report a price. A failure is turned into an
 * integer code. A successful load is priced, checked against an AnythinkSdkAdapter's
 * loadedPlacements set, recorded there, and then reported as loaded or failed. The price comes
 * from the top ad info of the loader's banner view, with a reflective read for the AdMob adapter
 * and two fallbacks.
 */
package ads.mediation;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.common.g.bq;
import com.anythink.network.admob.AdmobATBannerAdapter;

import java.lang.reflect.Field;

public final class AnyThinkBannerListener implements ATBannerExListener {
    public final TopOnBannerAd loader;
    public final String unitId;

    /**
     * The unit id is only used for the duplicate-load check in onBannerLoaded; the loader receives
     * every callback.
     */
    public AnyThinkBannerListener(TopOnBannerAd topOnBannerAdLoader, String str) {
        this.loader = topOnBannerAdLoader;
        this.unitId = str;
    }

    /**
     * Ignored, so auto-refresh failures never reach the loader.
     */
    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    /**
     * A refreshed banner counts as a new impression, handled exactly as onBannerShow handles one.
     */
    @Override
    public final void onBannerAutoRefreshed(ATAdInfo aTAdInfo) {
        TopOnBannerAd topOnBannerAdLoader = this.loader;
        topOnBannerAdLoader.onLoggingImpression();
        topOnBannerAdLoader.reportPrice(com.facebook.applinks.b_2.d(aTAdInfo));
    }

    @Override
    public final void onBannerClicked(ATAdInfo aTAdInfo) {
        this.loader.onAdClicked();
    }

    @Override
    public final void onBannerClose(ATAdInfo aTAdInfo) {
        this.loader.onAdClosed();
    }

    @Override
    public final void onBannerFailed(AdError adError) {
        int errorCode;
        TopOnBannerAd topOnBannerAdLoader = this.loader;
        // The loader is marked failed before the code is worked out, so this happens whatever the
        // error contains.
        TopOnBannerAd.markLoadFailed(topOnBannerAdLoader);
        if (adError != null) {
            // The SDK code is a string: "2001" gives 2001, while a null error, a null code or a
            // non-numeric string such as "abc" all give 100.
            try {
                String code = adError.getCode();
                if (code != null) {
                    errorCode = Integer.parseInt(code);
                } else {
                    errorCode = 100;
                }
            } catch (Exception unused) {
                errorCode = 100;
            }
        } else {
            errorCode = 100;
        }
        topOnBannerAdLoader.onLoadFailed(errorCode, adError != null ? adError.getDesc() : null);
    }

    @Override
    public final void onBannerLoaded() {
        ATAdStatusInfo checkAdStatus;
        ATAdInfo aTTopAdInfo;
        // The price stays 0 unless the network-4 branch below sets it.
        double d = 0.0d;
        TopOnBannerAd topOnBannerAdLoader = this.loader;
        // With no banner view or no status there is no ad info, and the load ends in
        // onLoadFailed(2, "load failed") further down.
        if (topOnBannerAdLoader.bannerView == null) {
            aTTopAdInfo = null;
        } else {
            aTTopAdInfo =
                    (checkAdStatus = topOnBannerAdLoader.bannerView.checkAdStatus()) != null
                            ? checkAdStatus.getATTopAdInfo()
                            : null;
        }
        if (aTTopAdInfo != null) {
            if (com.facebook.applinks.b_2.c(aTTopAdInfo.getNetworkFirmId()) == 4) {
                // Read the AdMob price from the adapter's unit group info via reflection
                try {
                    // Any missing field, access error or other throwable is printed and leaves the
                    // price at 0. If the object is not an AdmobATBannerAdapter, the price also
                    // stays 0.
                    Field declaredField = aTTopAdInfo.getClass().getDeclaredField("a");
                    declaredField.setAccessible(true);
                    Object obj = declaredField.get(aTTopAdInfo);
                    if (obj instanceof AdmobATBannerAdapter) {
                        bq unitGroupInfo =
                                ((AdmobATBannerAdapter) obj).getUnitGroupInfo();
                        if (unitGroupInfo != null) {
                            Field priceField = unitGroupInfo.getClass().getDeclaredField("K");
                            priceField.setAccessible(true);
                            d = priceField.getDouble(unitGroupInfo);
                        } else {
                            d = 0.0d;
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    d = 0.0d;
                }
                // If the reflective price is not positive, the loader's current price is tried
                // next. If that is not positive either, the value b_2.b gives for the placement id
                // with 2.5 and 20.5 is used.
                boolean bRes0 = !(d > 0.0d);
                if (bRes0) {
                    d = topOnBannerAdLoader.price;
                    boolean bRes1 = !(d > 0.0d);
                    if (bRes1) {
                        d = com.facebook.applinks.b_2.b(aTTopAdInfo.getPlacementId(), 2.5d, 20.5d);
                    }
                }
            }
        }
        // The bid price is set before any of the checks below, so it is kept even when the load is
        // then rejected.
        topOnBannerAdLoader.setBidPrice(d);
        BaseAdLoader sdkLoader = com.bumptech.glide.d_2.a(26);
        // A unit id already in loadedPlacements fails with -10009. This check runs before the
        // null-info check, so it applies even when no ad info was found.
        if ((sdkLoader instanceof AnythinkSdkAdapter) && ((AnythinkSdkAdapter) sdkLoader).loadedPlacements.contains(unitId)) {
            topOnBannerAdLoader.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
            return;
        }
        if (aTTopAdInfo != null) {
            // When this check on the ext info map is true, the loader is evicted and fails with
            // code 3, and its placement is not recorded as loaded.
            boolean hasCustomLoadError = com.facebook.applinks.b_2.e(aTTopAdInfo.getExtInfoMap());
            if (hasCustomLoadError) {
                topOnBannerAdLoader.evictFromCache();
                topOnBannerAdLoader.onLoadFailed(3, "load failed custom");
                return;
            }
            BaseAdLoader ins = com.bumptech.glide.d_2.a(26);
            if (ins instanceof AnythinkSdkAdapter) {

                AnythinkSdkAdapter ins2 = (AnythinkSdkAdapter) ins;
                String placementId = topOnBannerAdLoader.placementId;
                // Recording the placement makes a later load fail with -10009 at the check above,
                // whenever the listener's unitId equals this placement id.
                ins2.loadedPlacements.add(placementId);
            }

            int networkFirmId = aTTopAdInfo.getNetworkFirmId();
            // Firm id 2 takes the derived price d, and every other firm id takes the SDK's ecpm. d
            // is only nonzero when the mapped network id was 4.
            boolean useBidPrice = networkFirmId == 2;
            if (useBidPrice) {
                topOnBannerAdLoader.setPrice(d);
            } else {
                topOnBannerAdLoader.setPrice(aTTopAdInfo.getEcpm());
            }
            topOnBannerAdLoader.setNetworkId(com.facebook.applinks.b_2.c(aTTopAdInfo.getNetworkFirmId()));
            topOnBannerAdLoader.onLoaded();
        } else {
            topOnBannerAdLoader.onLoadFailed(2, "load failed");
        }
    }

    @Override
    public final void onBannerShow(ATAdInfo aTAdInfo) {
        TopOnBannerAd topOnBannerAdLoader = this.loader;
        // Same handling as an auto refresh: log an impression, then report the price b_2.d gives
        // for this ad info.
        topOnBannerAdLoader.onLoggingImpression();
        topOnBannerAdLoader.reportPrice(com.facebook.applinks.b_2.d(aTAdInfo));
    }

    /**
     * Deeplink and download-confirm events are ignored.
     */
    @Override
    public final void onDeeplinkCallback(
            boolean z, ATAdInfo aTAdInfo, boolean z2) {
    }

    @Override
    public final void onDownloadConfirm(
            Context context, ATAdInfo aTAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
    }
}
