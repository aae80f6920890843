package app.ads4;

import android.content.Context;

import ads.mediation.AdCache;
import ads.mediation.AdConfigLoader;
import ads.mediation.AdConfigManager;
import ads.mediation.BaseAd;
import app.core.AppContextHolder;
import app.requests.RequestBodies;
import vision.text.TextEntity;

/**
 * One format's show side: the placement (data, a TextEntity with the placement id, the format's
 * registry and cache) it loads and shows from. kind tells the formats apart: 1 banner,
 * 2 interstitial, 3 native, 5 open.
 */
public abstract class BaseAdHandler {
    public final int kind;
    public final TextEntity data;
    /** The placement the queued requests (AdRequest2) are dispatched to. */
    public final Object owner;

    protected BaseAdHandler(int kind, TextEntity data) {
        this.kind = kind;
        this.data = data;
        this.owner = data;
    }

    /**
     * Asks the placement to load (force: also when an ad is ready). The request waits in the
     * config loader's queue until the ad config is there.
     */
    public final void preload(boolean force, RequestBodies callback) {
        AdConfigLoader loader = AdConfigManager.INSTANCE.getAdLoader();
        Context context = AppContextHolder.getContext();
        if (loader != null) {
            loader.enqueueAndDispatch(context, new AdRequest2(this, force, callback));
        } else {
            data.requestAd(force, callback);
        }
    }

    /** The best ad of the placement that is ready to show, left in the cache; null if none. */
    public final BaseAd loadedAd() {
        return ((AdCache) data.boundingBox).pollValid(data.text);
    }

    public final BaseAd getCachedAd() {
        return loadedAd();
    }
}
