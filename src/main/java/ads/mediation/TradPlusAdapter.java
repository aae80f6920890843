/*
 * Loader whose only real work is initializing the TradPlus SDK. startLoad reads the app id from
 * the rewarded-ad entry of AdConfigManager, registers an InitListenerAdapter around the caller's
 * listener, then calls initSdk. Its bid-related overrides return empty strings, and getAdType
 * returns null.
 */
package ads.mediation;

import android.content.Context;

import com.tradplus.ads.open.TradPlusSdk;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

import app.adid.AdIdClient;
import app.core.AppContextHolder;

public final class TradPlusAdapter extends BaseAdLoader {
    public final Set initCallbacks = Collections.synchronizedSet(new HashSet());

    @Override
    public final String buildAdId(String placementId, double price) {
        return "";
    }

    @Override
    public final String getAdType() {
        return null;
    }

    @Override
    public final String buildRequest(String placementId, double price, LossReason reason) {
        return "";
    }

    @Override
    public final String formatPrice(String placementId, double price) {
        return "";
    }

    @Override
    public final void startLoad(final InitResultListener listener) {
        try {
            Context context = AppContextHolder.getContext();
            Unit unit = null;
            if (context != null) {
                AdIdClient info = AdConfigManager.INSTANCE.getRewardedAd();
                if (info != null) {
                    // The init listener is registered before initSdk so the SDK's completion
                    // reaches the caller through the adapter.
                    TradPlusSdk.setTradPlusInitListener(new InitListenerAdapter(listener));
                    AdIdClient info2 = AdConfigManager.INSTANCE.getRewardedAd();
                    String appId = null;
                    if (info2 != null) {
                        appId = info2.adId;
                    }
                    TradPlusSdk.initSdk(context, appId);
                } else {
                    listener.onError("init error by empty info");
                }
                unit = Unit.INSTANCE;
            }
            // unit stays null only when the context is null, so this error is reported just in
            // that case; a missing config was already reported above.
            if (unit == null) {
                listener.onError("init error by context is null");
            }
        } catch (Throwable th) {
            // Any exception during setup goes to the listener as its message instead of
            // propagating.
            listener.onError(th.getMessage());
        }
    }
}
