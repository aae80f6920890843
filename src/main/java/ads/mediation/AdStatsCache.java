/*
 * Keeps one PriceLadder per key in a process-wide map and mirrors each change to key-value storage
 * as JSON. Each add method fetches or creates the ladder, records the amount on it, then saves it,
 * while restore reads stored JSON back into the map. Both storage paths need an app context and
 * skip storage when there is none.
 */
package ads.mediation;


import java.util.HashMap;

import app.core.AppContextHolder;

public abstract class AdStatsCache {
    public static final HashMap cache = new HashMap();

    /**
     * Refers to the same map object as cache, so changes made through either name show through
     * both.
     */
    public static final HashMap entries = cache;

    public static void save(String str, PriceLadder priceLadder) {
        if (AppContextHolder.getContext() != null) {
            // Same key as restore: the prefix followed by the ladder key.
            MmkvStore.putString("B76SUksxT" + str, GsonHolder.gson.toJson(priceLadder));
        }
    }

    /**
     * A ladder created here stays in the map, so later records accumulate on the same instance
     * until restore replaces it.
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

    /**
     * Records d through recordSuccess, then persists the ladder; any Throwable is printed and
     * swallowed, so callers never see a failure.
     */
    public static void addRevenue(String str, double d) {
        try {
            PriceLadder ladder = getOrCreate(str);
            if (ladder != null) {
                ladder.recordSuccess(d);
                save(str, ladder);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Same flow as addRevenue, but the amount goes to recordFailure.
     */
    public static void addImpressions(String str, double d) {
        try {
            PriceLadder ladder = getOrCreate(str);
            if (ladder != null) {
                ladder.recordFailure(d);
                save(str, ladder);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Same flow again, with the amount going to recordFill.
     */
    public static void addClicks(String str, double d) {
        try {
            PriceLadder ladder = getOrCreate(str);
            if (ladder != null) {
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
            String string = MmkvStore.getString("B76SUksxT" + str);
            // A missing stored value becomes an empty string, which Gson parses to null.
            if (string == null) {
                string = "";
            }
            ladder = (PriceLadder) GsonHolder.gson.fromJson(string, PriceLadder.class);
        } else {
            ladder = null;
        }
        // An existing in-memory ladder is replaced only when stored data was decoded; otherwise it
        // is left as it was.
        if (ladder != null) {
            AdStatsCache.cache.put(str, ladder);
        }
    }
}
