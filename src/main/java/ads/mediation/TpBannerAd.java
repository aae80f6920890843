/*
 * Drives a TradPlus TPBanner for a BaseAdController. showAd either starts a cached load on IO or
 * calls loadBanner directly. loadBanner builds a fresh 320x50 banner with its listeners and starts
 * loading. show launches a coroutine that places the banner in a view group. The unit id kept in
 * adUnitId is the key releaseLoadLock removes from the TradPlusAdapter's initCallbacks set, which
 * happens on reset, when a banner is found not ready, and right before a load.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;

import kotlin.Unit;

import app.adid.AdIdClient;
import app.core.AppContextHolder;
import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;
import app.launcher.CoroutineLauncher;
import app.coroutines.internal.DispatchersMain;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TpBannerAd extends BaseAdController {

    public TPBanner banner;

    /**
     * Reset to 50 on every load, matching the height passed in the custom params.
     */
    public float bannerHeight = 50.0f;

    /**
     * Empty until the first loadBanner; releaseLoadLock removes whatever key it holds at the time
     * of the call.
     */
    public String adUnitId = "";

    public TpBannerAd(androidx.datastore.preferences.protobuf.l_2 settings) {

        super(settings);
    }

    @Override
    public final void showAd(HashMap params, final String appId, boolean z) {
        final Context context = AppContextHolder.getContext();
        if (context != null) {
            // Units that canLoadUnit accepts go through the cache coroutine on IO. Others load at
            // once with no default config (without a context, loadBanner reports the failure).
            if (AdPriceUtils.canLoadUnit(appId)) {
                CoroutineLauncher.launch(AppDispatchers.IO, null, 0, new CacheLoadCoroutine(context, appId, this, z, params, null), 3);
                return;
            }
        }
        loadBanner(appId, null);
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup) {
        // With no banner nothing is launched and false is returned. With a banner, true is
        // returned before the coroutine has placed it.
        if (banner != null) {
            AppDispatchers a = AppDispatchers.IO;
            CoroutineDispatcher coordinator = BackgroundDispatchers.Default;
            CoroutineLauncher.launch(a, DispatchersMain.Main, 0, new BannerShowCoroutine(this, viewGroup, null), 2);
            return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        // The listener is detached before onDestroy so the old banner cannot call back into this
        // controller; afterwards the field is cleared so isNotReady reports true.
        TPBanner tPBanner = banner;
        if (tPBanner != null) {
            tPBanner.setAdListener(null);
        }
        TPBanner tPBanner2 = banner;
        if (tPBanner2 != null) {
            tPBanner2.onDestroy();
        }
        banner = null;
    }

    @Override
    public final boolean isNotReady() {
        TPBanner tPBanner = banner;
        // A banner that exists but is not ready has its lock entry released. The method returns
        // true both for a missing banner and for one that is not ready.
        if ((tPBanner != null && !tPBanner.isReady() ? 1 : 0) != 0) {
            releaseLoadLock();
        }
        TPBanner tPBanner2 = banner;
        return tPBanner2 == null || !tPBanner2.isReady();
    }

    @Override
    public final void reset() {
        // Reset only clears the lock entry for adUnitId; the banner itself is kept.
        releaseLoadLock();
    }

    public final void loadBanner(String str, String str2) {

        Unit unit = null;
        // The unit id is saved first, so releaseLoadLock targets this unit even if no context is
        // available.
        adUnitId = str;
        Context context = AppContextHolder.getContext();
        if (context != null) {
            // Any previous banner is destroyed first, so only one TPBanner is ever held.
            destroy();
            banner = new TPBanner(context);
            // A blank default config is ignored
            if (str2 != null && !kotlin.text.StringsKt.isBlank(str2)) {
                if (banner != null) {
                    banner.setDefaultConfig(str, str2);
                }
            }
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("width", 320);
            hashMap.put("height", 50);
            bannerHeight = 50.0f;
            TPBanner tPBanner = banner;
            if (tPBanner != null) {
                tPBanner.setCustomParams(hashMap);
            }

            TPBanner tPBanner2 = banner;
            if (tPBanner2 != null) {
                tPBanner2.setAutoLoadCallback(true);
            }
            TPBanner tPBanner3 = banner;
            if (tPBanner3 != null) {
                tPBanner3.setAdListener(new BannerListener(str, this));
            }
            TPBanner tPBanner4 = banner;
            if (tPBanner4 != null) {
                tPBanner4.setAllAdLoadListener(new AdIdClient(str, 4));
            }
            TPBanner tPBanner5 = banner;
            // If the new banner is not ready, its unit's lock entry is cleared before loadAd is
            // called.
            if ((tPBanner5 == null || tPBanner5.isReady() ? 0 : 1) != 0) {
                releaseLoadLock();
            }
            TPBanner tPBanner6 = banner;
            if (tPBanner6 != null) {
                tPBanner6.closeAutoShow();
            }
            TPBanner tPBanner7 = banner;
            if (tPBanner7 != null) {
                tPBanner7.loadAd(str);
                unit = Unit.INSTANCE;
            }
        }
        // The banner is non-null right after it is built, so only a missing context leaves unit
        // null and produces -10008 ERROR_LOAD_NULL.
        if (unit == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    public final void releaseLoadLock() {
        // The adUnitId entry is removed only when d_2.a(22) gives a TradPlusAdapter; otherwise the
        // call does nothing.
        BaseAdLoader ins = com.bumptech.glide.d_2.a(22);
        if (ins instanceof TradPlusAdapter) {

            TradPlusAdapter ins2 = (TradPlusAdapter) ins;
            String key = adUnitId;
            ins2.initCallbacks.remove(key);
        }

    }
}
