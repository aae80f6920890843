/*
 * Font loading helper with a shared cache and one background thread. loadTypeface returns a cached
 * Typeface by name. Otherwise it fetches font file results through ye.i_2.p and turns them into a
 * status code. When that status is 0, it builds a Typeface with u0.j_2 and caches it. lock guards
 * pendingRequests, which FontCallbackAdapter drains to notify the callbacks waiting on one key.
 */
package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import u.j_2;

public abstract class FontLoader {
    public static final u.e_2 typefaceCache = new u.e_2(16);
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final j_2 pendingRequests;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory();
        // Zero core threads and at most one worker, which idles out after 10 seconds. Because the
        // deque is unbounded, extra tasks queue instead of starting threads, so loads run one at a
        // time.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new j_2();
    }

    public static CacheOutcome loadTypeface(String fontName, Context context, ConfigHolder request, int style) {
        u.e_2 cache = FontLoader.typefaceCache;
        Typeface cached = (Typeface) cache.get(fontName);
        if (cached != null) {
            return new CacheOutcome(cached);
        }
        f.h_2 result;
        try {
            result = ye.i_2.p(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new CacheOutcome(-1);
        }
        int resultCode;
        int n = result.n;
        // A status of 1 maps to -2 and any status other than 0 or 1 maps to -3. Under status 0,
        // file codes {0, 5, -1} give 5, {0, -4} give -3, and an empty array gives 1.
        if (n == 0) {
            FontFileInfo[] fontFileInfoArr = (FontFileInfo[]) result.u;
            if (fontFileInfoArr == null || fontFileInfoArr.length == 0) {
                resultCode = 1;
            } else {
                // the first non-zero font result decides; negative ones count as -3
                resultCode = 0;
                for (FontFileInfo fontFileInfo : fontFileInfoArr) {
                    int code = fontFileInfo.resultCode;
                    if (code != 0) {
                        resultCode = code < 0 ? -3 : code;
                        break;
                    }
                }
            }
        } else if (n == 1) {
            resultCode = -2;
        } else {
            resultCode = -3;
        }
        if (resultCode != 0) {
            return new CacheOutcome(resultCode);
        }
        FontFileInfo[] fontFileInfoArr2 = (FontFileInfo[]) result.u;
        u0.j_2 impl = u0.j_2.a;
        Typeface typefaceB = impl.j(context, fontFileInfoArr2, style);
        // A null typeface from the builder is reported as -3 and nothing is cached.
        if (typefaceB != null) {
            cache.put(fontName, typefaceB);
            return new CacheOutcome(typefaceB);
        }
        return new CacheOutcome(-3);
    }
}
