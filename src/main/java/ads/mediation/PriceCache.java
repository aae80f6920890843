/*
 * Keeps per-placement price histories in one in-memory map and persists each as Gson JSON in
 * MmkvStore under a prefixed key. getPrice fills the map lazily from storage, creates and saves an
 * empty PriceHistory when nothing is stored, and returns its average.
 */
package ads.mediation;

import java.util.HashMap;

import app.core.AppContextHolder;

public abstract class PriceCache {
    public static final HashMap<String, PriceHistory> cache = new HashMap<>();

    /** The same cache under the names the price readers use. */
    public static final HashMap<String, PriceHistory> models = cache;
    public static final HashMap<String, PriceHistory> prices = cache;

    public static void save(String id, PriceHistory adPrice) {
        savePrice(id, adPrice);
    }

    /** The average price of the placement, from memory or storage (see getPrice). */
    public static double cacheOrLocalPrice(String placementId) {
        return getPrice(placementId);
    }

    public static void savePrice(String id, PriceHistory adPrice) {
        // With no app context the write is dropped, and getPrice then starts placements from a
        // fresh history.
        if (AppContextHolder.getContext() != null) {
            String key = "B9lfDDE0V" + id;
            MmkvStore.putString(key, GsonHolder.gson.toJson(adPrice));
        }
    }

    public static double getPrice(String placementId) {
        PriceHistory priceData = cache.get(placementId);
        if (priceData == null) {
            if (AppContextHolder.getContext() != null) {
                String key = "B9lfDDE0V" + placementId;
                String jsonContent = MmkvStore.getString(key);
                if (jsonContent == null) {
                    jsonContent = "";
                }

                // An empty stored string makes Gson return null, which leads to a new empty
                // history below.
                priceData = (PriceHistory) GsonHolder.gson.fromJson(jsonContent, PriceHistory.class);
            } else {
                priceData = null;
            }

            if (priceData == null) {
                priceData = new PriceHistory(placementId);
                savePrice(placementId, priceData);
            }

            PriceHistory adPrice = priceData;
            cache.put(placementId, adPrice);
        }

        // A fresh history's average is 0.0, so unknown placements price at 0.
        return priceData.getAverage();
    }
}
