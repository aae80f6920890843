/*
 * Initialises the Anythink SDK from the splash ad rule held by AdConfigManager and reports the
 * outcome to the given InitResultListener; its pricing and request builders return empty strings
 * or null. loadedPlacements is shared with AnythinkInterstitialAd, which removes placement ids
 * from it, and is wrapped as a synchronized set so calls from several threads do not corrupt it.
 */
package ads.mediation;

import android.content.Context;

import com.anythink.core.api.ATSDK;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import ads.rule.AdRuleWithKey;
import app.core.AppContextHolder;
import kotlin.Unit;

public final class AnythinkSdkAdapter extends BaseAdLoader {

    public final Set<String> loadedPlacements = Collections.synchronizedSet(new HashSet());

    @Override
    public final String formatPrice(String str, double price) {
        return "";
    }

    @Override
    public final String buildAdId(String str, double d) {
        return "";
    }

    @Override
    public final String buildRequest(String str, double d, LossReason reason) {
        return "";
    }

    @Override
    public final String getAdType() {
        return null;
    }

    /**
     * Each path ends in one callback: success or the empty-info error when a context exists, the
     * null-context error when it does not, or the exception message if anything throws.
     */
    @Override
    public final void startLoad(InitResultListener initResultListener) {
        try {
            Context context = AppContextHolder.getContext();
            String appKey = null;
            Object obj = null;
            if (context != null) {
                AdRuleWithKey adRuleWithKey = AdConfigManager.INSTANCE.getSplashAd();
                if (adRuleWithKey != null) {
                    String assetPath = adRuleWithKey.assetPath;
                    // Only a non-blank asset path is passed to the SDK.
                    if (!kotlin.text.StringsKt.isBlank(assetPath)) {
                        ATSDK.setLocalStrategyAssetPath(context, assetPath);
                    }
                    // The rule is read a second time; appId and appKey stay null if it is missing
                    // then, and are passed to init as they are.
                    AdRuleWithKey adRuleWithKey2 = AdConfigManager.INSTANCE.getSplashAd();
                    String appId = adRuleWithKey2 != null ? adRuleWithKey2.appId : null;
                    if (adRuleWithKey2 != null) {
                        appKey = adRuleWithKey2.appKey;
                        obj = appKey;
                    }
                    ATSDK.init(context, appId, appKey);
                    initResultListener.onInitSuccess();
                } else {
                    initResultListener.onError("init error by empty info");
                }
                // Marks that a context was present, so the null-context error below is skipped,
                // including after the empty-info error.
                obj = Unit.INSTANCE;
            }
            if (obj == null) {
                initResultListener.onError("init error by context is null");
            }
        } catch (Throwable e) {
            initResultListener.onError(e.getMessage());
        }
    }
}
