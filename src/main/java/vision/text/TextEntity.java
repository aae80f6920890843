/*
 * Holds recognized text with a bounding box and corner points; the first constructor copies both
 * and maps them through an optional Matrix. The second constructor reuses the same fields for ads:
 * owner holds an AdLoader and boundingBox an AdCache, and requestAd and consume cast them back.
 * requestAd either loads at once or hands off to a background task. consume takes a valid ad from
 * the cache and removes it from every keyed list.
 */
package vision.text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import callback.LoadCallback;
import callback.ShowCallback;
import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;
import errors.AdErrorType;
import app.launcher.CoroutineLauncher;
import loader.AdLoader;

import ads.mediation.AdConfigManager;
import ads.mediation.AdRetryTask;
import ads.mediation.AdCache;
import ads.mediation.BaseAd;

public abstract class TextEntity {

    public final Object boundingBox;
    public final String text;
    public final Object owner;
    public final Point[] cornerPoints;

    public TextEntity(String text, Rect rect, List list, String owner, Matrix matrix) {
        this.text = text;
        // The Rect is copied, so the mapping never alters the caller's rectangle.
        Rect newRect = new Rect(rect);
        if (matrix != null) {
            RectF rectF = new RectF(newRect);
            matrix.mapRect(rectF);
            // Casting truncates each mapped float toward zero, so a left edge mapped to 10.7
            // becomes 10.
            newRect = new Rect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        this.boundingBox = newRect;
        Point[] pointArray = new Point[list.size()];
        int total = 0;
        for (int index = 0; index < list.size(); index++) {
            // Each Point is copied, so the set calls below leave the caller's list untouched.
            pointArray[index] = new Point((Point) list.get(index));
        }
        if (matrix != null) {
            // Points are packed as x,y pairs for Matrix.mapPoints, so point 2 occupies dst[4] and
            // dst[5].
            float[] dst = new float[pointArray.length + pointArray.length];
            for (int index = 0; index != pointArray.length; index++) {
                float x   = pointArray[index].x;
                int offset = index + index;
                dst[offset]     = x;
                dst[offset + 1] = pointArray[index].y;
            }
            matrix.mapPoints(dst);
            while (total < pointArray.length) {
                int offset = total + total;
                // Writes the mapped pair back into the copied point, again truncating toward zero.
                pointArray[total].set((int) dst[offset], (int) dst[offset + 1]);
                total++;
            }
        }
        this.cornerPoints = pointArray;
        this.owner = owner;
    }

    /**
     * Here boundingBox holds the cache and cornerPoints stays null, so only requestAd and consume
     * make sense on such instances.
     */
    public TextEntity(String text, AdLoader owner, AdCache cache) {
        this.text = text;
        this.owner = owner;
        this.boundingBox = cache;
        this.cornerPoints = null;
    }

    // Only meaningful for subclasses that override it.
    public void load(String data) {
        throw new AbstractMethodError();
    }

    /**
     * The ad is loaded at once on the AdLoader in owner if force is true, the loading flag is off,
     * or the current minute is not 0. Otherwise an AdRetryTask carrying the same arguments is
     * launched and this returns without loading.
     */
    public final void requestAd(boolean force, LoadCallback loadCallback) {
        String appVersionName = AdConfigManager.INSTANCE.getAppVersionName();
        // Loading is deferred to a background task at the top of each hour.
        if (!force && AdConfigManager.INSTANCE.getLoadingFlag() && Calendar.getInstance().get(12) == 0) {
            CoroutineLauncher.launch(AppDispatchers.scope, BackgroundDispatchers.context, 0, new AdRetryTask(this, force, loadCallback, null), 2);
            return;
        }
        ((AdLoader) this.owner).load(this.text, force, loadCallback);
    }

    public final BaseAd consume(ShowCallback showCallback) {
        // The cast to AdCache works only for instances built by the AdLoader constructor; other
        // instances throw ClassCastException here.
        BaseAd ad = ((AdCache) boundingBox).pollValid(this.text);
        if (ad != null) {
            AdCache cache = (AdCache) boundingBox;
            // Locks the cache and then adsByKey before walking every list, so the ad is removed
            // wherever it appears under both monitors.
            synchronized (cache) {
                synchronized (cache.adsByKey) {
                    for (Map.Entry entry : (Set<Map.Entry>) (Set) cache.adsByKey.entrySet()) {
                        List list = (List) entry.getValue();
                        if (!list.isEmpty()) {
                            list.remove(ad);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        } else {
            AdErrorType.values();
            // With no valid ad, the callback gets an error built from -20007 and that message, and
            // null is returned below.
            showCallback.onShowFailed(null, new com.google.gson.internal.f_2(-20007, "ERROR_AD_SHOW_ERROR_NONE"));
        }
        return ad;
    }

    public final String getText() {
        // A null text reads as an empty string, so callers need no null check.
        return this.text == null ? "" : this.text;
    }
}
