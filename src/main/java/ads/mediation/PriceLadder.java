/*
 * Tracks fill statistics per price bucket for one placement and suggests a price from them. Each
 * recorded price is rounded down to a bucket floor on a step that grows with price: 0.5 below 5, 1
 * below 9, 3 below 24, 4 below 40, 5 below 80, and 10 from 80 up. Floors below 0.01 become 0.01.
 * The floor keys a FillRateTracker in prices, created on first use. Both fields are Gson-mapped,
 * so prices may be null after parsing, and every method recreates it first.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.util.Collections;

public final class PriceLadder {
    @SerializedName("qQgMWiHG")
    @NotNull
    private String placementId;
    /**
     * Keys are bucket floors, and lookups match by Double equality, so only values that round to
     * exactly the same floor share a bucket.
     */
    @SerializedName("x8z9pn96")
    @Nullable
    private Map<Double, FillRateTracker> prices;

    public PriceLadder(@NotNull String placementId) {

        this.placementId = placementId;
        this.prices = new HashMap();
    }

    /**
     * Scans bucket floors from highest to lowest and returns the first with a fill rate of at
     * least 0.7. Example: buckets 6.0 at 0.5 and 3.0 at 0.8 give 3.0. An empty map, or no bucket
     * reaching 0.7, gives 0.01.
     */
    public final double findReliablePrice() {
        if (this.prices == null) {
            this.prices = new HashMap();
        }
        Map<Double, FillRateTracker> map = this.prices;
        if (map != null) {
            // Sorts a copy of the key set in descending order, so the map itself is never
            // reordered.
            for (Number number : (List<Number>) kotlin.collections.CollectionsKt.sortedWith(new ArrayList(map.keySet()), Collections.reverseOrder())) {
                double doubleValue = number.doubleValue();
                if (map.containsKey(Double.valueOf(doubleValue))) {
                    FillRateTracker bucket = map.get(Double.valueOf(doubleValue));
                    if (bucket != null && bucket.getFillRate() >= 0.7d) {
                        return doubleValue;
                    }
                }
            }
        }
        return 0.01d;
    }

    /**
     * Takes the highest bucket with a fill rate of at least 0.35 and, if that bucket is reliable,
     * may move one step up the ladder. With no qualifying bucket, it returns 0.01.
     */
    public final double findBestPrice() {
        double floor;
        double doubleValue;
        double next = 0.01d;
        if (this.prices == null) {
            this.prices = new HashMap();
        }
        Map<Double, FillRateTracker> map = this.prices;
        if (map != null) {
            for (Number number : (List<Number>) kotlin.collections.CollectionsKt.sortedWith(new ArrayList(map.keySet()), Collections.reverseOrder())) {
                double doubleValue2 = number.doubleValue();
                if (map.containsKey(Double.valueOf(doubleValue2))) {
                    FillRateTracker bucket = map.get(Double.valueOf(doubleValue2));
                    if (bucket != null && bucket.getFillRate() >= 0.35d) {
                        // A bucket that passes 0.35 but is not reliable is returned as is, with no
                        // step up.
                        if (bucket.isReliable()) {
                            // round down to the price bucket of this price
                            if (doubleValue2 < 9.0d) {
                                if (doubleValue2 < 5.0d) {
                                    floor = ((int) (doubleValue2 / 0.5d)) * 0.5d;
                                } else {
                                    floor = (double) ((int) doubleValue2);
                                }
                            } else if (doubleValue2 < 24.0d) {
                                floor = (double) (((int) (doubleValue2 / ((double)3))) * 3);
                            } else if (doubleValue2 < 40.0d) {
                                floor = (double) (((int) (doubleValue2 / ((double)4))) * 4);
                            } else if (doubleValue2 < 80.0d) {
                                floor = (double) (((int) (doubleValue2 / ((double)5))) * 5);
                            } else {
                                floor = (double) (((int) (doubleValue2 / ((double)10))) * 10);
                            }
                            if (floor < 0.01d) {
                                floor = 0.01d;
                            }
                            // the bucket one step above
                            if (floor >= 80.0d) {
                                doubleValue = (double) (((int) ((doubleValue2 + ((double)10)) / ((double)10))) * 10);
                            } else if (doubleValue2 >= 40.0d) {
                                doubleValue = (double) (((int) ((doubleValue2 + ((double)5)) / ((double)5))) * 5);
                            } else if (doubleValue2 >= 24.0d) {
                                doubleValue = (double) (((int) ((doubleValue2 + ((double)4)) / ((double)4))) * 4);
                            } else if (doubleValue2 < 9.0d) {
                                if (doubleValue2 >= 5.0d) {
                                    doubleValue = (double) ((int) (1.0d + doubleValue2));
                                } else {
                                    doubleValue = ((int) ((doubleValue2 + 0.5d) / 0.5d)) * 0.5d;
                                }
                            } else {
                                doubleValue = (double) (((int) ((doubleValue2 + ((double)3)) / ((double)3))) * 3);
                            }
                            // The next floor one step up. Examples: 4.5 gives 5.0, 6.0 gives 7.0,
                            // 21.0 gives 24.0, 36.0 gives 40.0, 75.0 gives 80.0 and 80.0 gives
                            // 90.0.
                            if (!(doubleValue < 0.01d)) {
                                next = doubleValue;
                            }

                            // Stays at the current price only if the next bucket exists and is
                            // null or still in cooldown. A next price that was never recorded
                            // counts as open, so key 6.0 with no 7.0 bucket returns 7.0.
                            if (map.containsKey(Double.valueOf(next))) {
                                FillRateTracker bucket2 = map.get(Double.valueOf(next));
                                if (bucket2 == null || !bucket2.isCooldownOver()) {
                                    return doubleValue2;
                                }
                            }
                            doubleValue2 = next;
                        }
                        return doubleValue2;
                    }
                }
            }
        }
        return 0.01d;
    }

    /**
     * Rounds the price to its bucket and calls recordSuccess on it. Examples: 7.6 goes to 7.0,
     * 12.0 to 12.0, 4.9 to 4.5, and 0.3 or any negative price to 0.01.
     */
    public final void recordSuccess(double price) {
        if (this.prices == null) {
            this.prices = new HashMap();
        }
        Map<Double, FillRateTracker> map = this.prices;
        if (map != null) {

            double floor;
            if (price < 9.0d) {
                if (price < 5.0d) {
                    floor = ((int) (price / 0.5d)) * 0.5d;
                } else {
                    floor = (double) ((int) price);
                }
            } else if (price < 24.0d) {
                floor = (double) (((int) (price / 3.0d)) * 3);
            } else if (price < 40.0d) {
                floor = (double) (((int) (price / 4.0d)) * 4);
            } else if (price < 80.0d) {
                floor = (double) (((int) (price / 5.0d)) * 5);
            } else {
                floor = (double) (((int) (price / 10.0d)) * 10);
            }
            if (floor < 0.01d) {
                floor = 0.01d;
            }

            FillRateTracker bucket = null;
            if (map != null) {
                if (map.containsKey(Double.valueOf(floor))) {
                    bucket = map.get(Double.valueOf(floor));
                } else {
                    bucket = new FillRateTracker(floor);
                    map.put(Double.valueOf(floor), bucket);
                }
            }
            if (bucket != null){
                bucket.recordSuccess();
            }
        }
    }


    /**
     * Uses the same rounding as recordSuccess but calls recordFailure on the bucket. For example,
     * 45.0 and 49.9 both land in the 45.0 bucket.
     */
    public final void recordFailure(double price) {
        if (this.prices == null) {
            this.prices = new HashMap();
        }
        Map<Double, FillRateTracker> map = this.prices;
        if (map != null) {
            double doubleValue;
            if (price < 9.0d) {
                if (price < 5.0d) {
                    doubleValue = ((int) (price / 0.5d)) * 0.5d;
                } else {
                    doubleValue = (double) ((int) price);
                }
            } else if (price < 24.0d) {
                doubleValue = (double) (((int) (price / ((double)3))) * 3);
            } else if (price < 40.0d) {
                doubleValue = (double) (((int) (price /4.0d)) * 4);
            } else if (price < 80.0d) {
                doubleValue = (double) (((int) (price / 5.0d)) * 5);
            } else {
                doubleValue = (double) (((int) (price /  10.0d)) * 10);
            }
            if (doubleValue < 0.01d) {
                doubleValue = 0.01d;
            }
            FillRateTracker bucket = null;
            if (map != null) {
                if (map.containsKey(Double.valueOf(doubleValue))) {
                    bucket = map.get(Double.valueOf(doubleValue));
                } else {
                    bucket = new FillRateTracker(doubleValue);
                    map.put(Double.valueOf(doubleValue), bucket);
                }
            }

            if (bucket != null) {
                bucket.recordFailure();
            }
        }
    }

    /**
     * Uses the same rounding as the other record methods, then calls recordSuccess on the bucket.
     */
    public final void recordFill(double price) {
        if (this.prices == null) {
            this.prices = new HashMap();
        }
        Map<Double, FillRateTracker> map = this.prices;
        if (map != null) {
            double floor;
            if(price < 9){
                if (price < 5){
                    // ((double) 1/2) evaluates to 0.5, so this band uses the same 0.5 step as
                    // recordSuccess and recordFailure.
                    floor = (double) ((int)(price /0.5))* ((double) 1/2);
                }else{
                    floor = (double) ((int)(price));
                }
            }else if(price < 24){
                floor = (double) (((int)(price /3)) * 3);
            }else if(price < 40){
                floor = (double) (((int)(price /4)) * 4);
            }else if(price < 80){
                floor = (double) (((int)(price /5)) * 5);
            }else{
                floor = (double) (((int)(price /10)) * 10);
            }

            if (floor < 0.01d) {
                floor = 0.01d;
            }
            FillRateTracker bucket = null;
            if (map != null) {
                if (map.containsKey(Double.valueOf(floor))) {
                    bucket = map.get(Double.valueOf(floor));
                } else {
                    bucket = new FillRateTracker(floor);
                    map.put(Double.valueOf(floor), bucket);
                }
            }

            if (bucket != null){
                bucket.recordSuccess();
            }
        }
    }
}
