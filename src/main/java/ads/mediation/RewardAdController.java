/*
 * Loads rewarded ads through one of three SDKs chosen by adType: 0 uses a TradPlus TPReward, 1
 * uses a Facebook RewardedVideoAd, and any other value uses Pangle's PAGRewardedAd. For type 0,
 * loadAd either launches ConfigCacheLoadJob or calls loadReward directly; loadReward builds or
 * reuses the TPReward, wires its listeners and starts the load. adObject holds whichever SDK
 * object belongs to the type, so destroy and isNotReady cast it accordingly. placementId is
 * recorded on every load path so that removeLoadingFlag can drop it from the TradPlus adapter's
 * initCallbacks set.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.bumptech.glide.d_2;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.internal.g_2;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;

import app.adinfo.AdOfferItem;
import app.nativeviews.NativeAdView;
import app.core.AppContextHolder;
import app.ads.bridge.DispatchHolder;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.text.StringsKt;
import app.launcher.CoroutineLauncher;
import app.adid.AdIdClient;
import app.coroutines.AppDispatchers;

public final class RewardAdController extends BaseAdController {
    /**
     * Its runtime class must match adType, because destroy and isNotReady cast it without
     * checking.
     */
    public Object adObject;
    public final int adType;
    /**
     * Set before each SDK call, because removeLoadingFlag reads it to know which id to remove.
     */
    public String placementId = "";

    public final void showAd(HashMap hashMap, String str, boolean z) {
    }

    /**
     * Only type 0 keeps a loading flag; the other types have nothing to clear.
     */
    public final void reset() {
        switch (adType) {
            case 0:
                removeLoadingFlag();
                return;
            default:
                return;
        }
    }

    public RewardAdController(int i, g_2 adCallback) {
        super(adCallback);
        this.adType = i;
    }

    @Override
    public final void loadAd(String str, HashMap hashMap) {
        switch (adType) {
            case 0:
                Context context_ = AppContextHolder.getContext();
                if (context_ != null) {
                    // Without an app context, type 0 does nothing and reports no error. When
                    // AdPriceUtils.canLoadUnit approves the unit, the load goes through
                    // ConfigCacheLoadJob; otherwise loadReward runs at once with no default
                    // config.
                    if (AdPriceUtils.canLoadUnit(str)) {
                        CoroutineLauncher.launch(AppDispatchers.scope, null, 0, new ConfigCacheLoadJob(context_, str, this, hashMap, null), 3);
                    } else loadReward(str, null);
                }
                return;
            case 1:
                placementId = str;
                Context context_1 = AppContextHolder.getContext();
                // The context may be null here and is passed straight to the constructor.
                RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(context_1, str);
                adObject = rewardedVideoAd;
                try {
                    // The bid payload is read under a fixed key, and String.valueOf turns a
                    // missing entry into the text "null"; a null map throws inside the try.
                    Object obj = hashMap.get("QdPmK1aP");
                    rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withBid(String.valueOf(obj)).withAdListener(new FacebookRewardedListener(this)).withFailOnCacheFailureEnabled(true).build());
                } catch (Throwable unused) {
                    // Any throw while building or starting the request is reported as -10007, and
                    // no listener callback follows.
                    reportError(-10007, "ERROR_LOAD_EXCEPTION");
                }
                return;
            default:
                placementId = str;
                // The ObjectRef is shared with PangleRewardedLoadListener so that it can read the
                // offer item when the load completes.
                Ref.ObjectRef localRef = new Ref.ObjectRef();
                try {
                    // A null map or an entry of the wrong type leaves element null, and the load
                    // still goes ahead.
                    localRef.element = (AdOfferItem) hashMap.get("ad_info");
                } catch (Throwable unused2) {
                }
                PAGRewardedAd.loadAd(str, new PAGRewardedRequest(), new PangleRewardedLoadListener(str, this, localRef));
                return;
        }
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup) {
        return false;
    }

    @Override
    public final boolean showBanner(ViewGroup viewGroup, NativeAdView nativeAdView) {
        return false;
    }

    @Override
    public final boolean canShow(Activity activity) {
        return false;
    }

    @Override
    public final void destroy() {
        switch (adType) {
            case 0:
                // The listener is detached before onDestroy, then the reference is dropped.
                TPReward tPReward = (TPReward) adObject;
                if (tPReward != null) {
                    tPReward.setAdListener(null);
                }
                TPReward tPReward2 = (TPReward) adObject;
                if (tPReward2 != null) {
                    tPReward2.onDestroy();
                }
                adObject = null;
                return;
            case 1:
                RewardedVideoAd rewardedVideoAd = (RewardedVideoAd) adObject;
                if (rewardedVideoAd != null) {
                    rewardedVideoAd.destroy();
                }
                adObject = null;
                return;
            default:
                adObject = null;
                return;
        }
    }

    @Override
    public final boolean isNotReady() {
        int i = adType;
        switch (i) {
            case 0:
                TPReward tPReward = (TPReward) adObject;
                // A TPReward that exists but is not ready also clears the loading flag; a null
                // adObject counts as not ready. Type 1 is ready whenever an object exists, and
                // other types always report ready.
                if ((tPReward == null || tPReward.isReady()) ? false : true) {
                    removeLoadingFlag();
                }
                TPReward tPReward2 = (TPReward) adObject;
                return tPReward2 == null || !tPReward2.isReady();
            case 1:
                return ((RewardedVideoAd) adObject) == null;
            default:
                return false;
        }
    }

    /**
     * On the first call this creates the TPReward, applies str2 as its default config unless it is
     * blank, clears the loading flag if the ad is not ready, and attaches the DispatchHolder and
     * AdIdClient listeners. Later calls reuse the existing object even if str names a different
     * unit. unit_ stays null only when there is no context, which then produces -10008.
     */
    public final void loadReward(String str, String str2) {
        Unit unit_ = null;
        placementId = str;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            TPReward tPReward = (TPReward) adObject;
            if (tPReward == null) {
                adObject = new TPReward(context, str);
                if (str2 != null) {
                    // A blank default config is ignored
                    if (StringsKt.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        TPReward tPReward2 = (TPReward) adObject;
                        if (tPReward2 != null) {
                            tPReward2.setDefaultConfig(str2);
                        }
                    }
                }
                TPReward tPReward3 = (TPReward) adObject;
                if (!(tPReward3 == null || tPReward3.isReady())) {
                    removeLoadingFlag();
                }
                TPReward tPReward4 = (TPReward) adObject;
                if (tPReward4 != null) {
                    tPReward4.setAutoLoadCallback(true);
                }
                TPReward tPReward5 = (TPReward) adObject;
                if (tPReward5 != null) {
                    tPReward5.setAdListener(new DispatchHolder(4, str, this));
                }
                TPReward tPReward6 = (TPReward) adObject;
                if (tPReward6 != null) {
                    tPReward6.setAllAdLoadListener(new AdIdClient(str, 1));
                }
            } else {
                if (!tPReward.isReady()) {
                    removeLoadingFlag();
                }
            }
            TPReward tPReward7 = (TPReward) adObject;
            if (tPReward7 != null) {
                tPReward7.loadAd();
                unit_ = Unit.INSTANCE;
            }
        }
        if (unit_ == null) {
            reportError(-10008, "ERROR_LOAD_NULL");
        }
    }

    public final void removeLoadingFlag() {
        // Removes the id only when the loader returned by d_2.a(22) is a TradPlusAdapter;
        // otherwise nothing changes.
        BaseAdLoader baseAdLoader = d_2.a(22);
        if (baseAdLoader instanceof TradPlusAdapter) {
            TradPlusAdapter adapter = (TradPlusAdapter) baseAdLoader;
            String str = placementId;
            adapter.initCallbacks.remove(str);
        }
    }
}
