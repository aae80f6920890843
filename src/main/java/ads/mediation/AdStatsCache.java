package ads.mediation;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import app.core.AppContextHolder;
import keys.KeyUtils;

/**
 * Keeps one PriceLadder per key in memory and persists each ladder as JSON in MMKV.
 */
public abstract class AdStatsCache {
    /**
     * This is a plain HashMap with no synchronization, so all access must stay on one thread.
     */
    public static final HashMap cache = new HashMap();

    public static void save(String str, PriceLadder priceLadder) {
        if (AppContextHolder.getContext() != null) {
            MMKV mmkv = MmkvStore.mmkv;
            // The key comes from KeyUtils.build, while restore concatenates the prefix directly.
            // Saved data is only found if both produce the same string.
            MmkvStore.putString(KeyUtils.build("B76SUksxT", str), GsonHolder.gson.toJson(priceLadder));
        }
    }

    /**
     * A key mapped to null returns null, which is why callers null-check the result.
     */
    public static PriceLadder getOrCreate(String str) {
        HashMap hashMap = cache;
        PriceLadder ladder;
        if (hashMap.containsKey(str)) {
            ladder = (PriceLadder) hashMap.get(str);
        } else {
            ladder = new PriceLadder(str);
            hashMap.put(str, ladder);
        }
        return ladder;
    }

    public static void addRevenue(String str, double d) {
        try {
            PriceLadder ladder = getOrCreate(str);
            if (ladder != null) {
                // Going by the code, this records a success on the ladder.
                ladder.recordSuccess(d);
                save(str, ladder);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void addImpressions(String str, double d) {
        try {
            PriceLadder ladder = getOrCreate(str);
            if (ladder != null) {
                // Going by the code, this records a failure on the ladder.
                ladder.recordFailure(d);
                save(str, ladder);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void addClicks(String str, double d) {
        try {
            PriceLadder ladder = getOrCreate(str);
            if (ladder != null) {
                // Going by the code, this records a fill on the ladder.
                ladder.recordFill(d);
                save(str, ladder);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void restore(String str) {
        PriceLadder ladder;
        if (AppContextHolder.getContext() != null) {
            MMKV mmkv = MmkvStore.mmkv;
            String string = MmkvStore.getString("B76SUksxT" + str);
            if (string == null) {
                // With no stored entry, Gson parses "" to null, and nothing is cached.
                string = "";
            }
            ladder = (PriceLadder) GsonHolder.gson.fromJson(string, PriceLadder.class);
        } else {
            ladder = null;
        }
        // An existing cached ladder is replaced only when parsing yields one.
        if (ladder != null) {
            AdStatsCache.cache.put(str, ladder);
        }
    }
}
