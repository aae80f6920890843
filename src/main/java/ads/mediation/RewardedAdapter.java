/*
 * Rewarded-ad controller for Google Mobile Ads. loadAd takes an optional bid value from the
 * request parameters, then launches RewardedLoadCoroutine on the main dispatcher to issue the
 * request. RewardedLoadCallback later fills rewardedAd, adSourceId and the ecpm.
 */
package ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;

import kotlin.Unit;

import app.core.AppContextHolder;
import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;
import app.launcher.CoroutineLauncher;
import app.coroutines.internal.DispatchersMain;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RewardedAdapter extends BaseAdController {
    public RewardedAd rewardedAd;
    public String adSourceId = "";
    /**
     * Stays -1 until a parsed bid arrives, and is not reset when a later call has no bid, so it
     * keeps the last parsed value.
     */
    public double price = -1.0d;
    public String extraInfo = "";

    public RewardedAdapter(com.facebook.internal.g_2 host) {
        super(host);
    }

    @Override
    public final void loadAd(String placementId, HashMap params) {
        try {
            Object value = params.get("KctNP_jk");
            String valueOf = value == null ? "" : String.valueOf(value);
            this.extraInfo = valueOf;
            // The raw string is kept in extraInfo even if parsing then fails; a parsed value is
            // divided by 100, so "250" gives a price of 2.5.
            if (valueOf.length() > 0) {
                this.price = Double.parseDouble(valueOf) / 100;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Context context = AppContextHolder.getContext();
        if (context != null) {
            AppDispatchers appDispatchers = AppDispatchers.INSTANCE;
            CoroutineDispatcher ioDispatcher = BackgroundDispatchers.background;
            CoroutineLauncher.launch(appDispatchers, DispatchersMain.dispatcher, 0, new RewardedLoadCoroutine(placementId, this, context, null), 2);
            return;
        }
        // Without an application context no request is made and the load fails with -10008.
        notifyLoadFailed(-10008, "ERROR_LOAD_NULL");
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public final boolean isNotReady() {
        return this.rewardedAd == null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void destroy() {
        this.rewardedAd = null;
    }
}
