/*
 * Keeps a rolling window of the last ten load outcomes, 1 for a fill and 0 for a failure, and
 * derives a fill rate from them. The state is Gson-serialized so it can be stored and restored.
 * recordSuccess and recordFailure each write one slot in ring order and recompute the rate.
 * isReliable needs a rate of at least 0.6 over at least four requests, and isCooldownOver tells
 * whether a full day has passed since the last failure.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class FillRateTracker {
    @SerializedName("BLAxtX8p")
    @NotNull
    private ArrayList<Integer> results;

    @SerializedName("qDnPmPTv")
    private final long windowMillis;

    @SerializedName("xSZtadnk")
    private final int windowSize;

    @SerializedName("QOpCEaqT")
    private double floorPrice;

    @SerializedName("DA0CgN3x")
    private double fillRate;

    @SerializedName("h8xSx98p")
    private int requestCount;

    @SerializedName("qsMlfqxv")
    private long lastFailureTime;

    /**
     * The window is fixed at 24 hours (86400000 ms) and ten outcomes. The floor price is stored
     * but not read by any method here.
     */
    public FillRateTracker(double floorPrice) {
        this.floorPrice = floorPrice;
        this.windowMillis = 86400000L;
        this.windowSize = 10;
        this.results = new ArrayList<>();
    }

    public final boolean isReliable() {
        // Example: 3 fills in 4 requests gives 0.75 and passes, but 3 of 3 fails, because fewer
        // than four requests were made.
        return this.fillRate >= 0.6d && this.requestCount >= 4;
    }

    public final boolean isCooldownOver() {
        // Returns true once more than 24 hours have passed since the last failure, and always
        // after a success, which resets lastFailureTime to 0.
        return System.currentTimeMillis() - this.lastFailureTime > this.windowMillis;
    }

    public final double getFillRate() {
        return this.fillRate;
    }

    public final void recordFailure() {
        ArrayList<Integer> arrayList = this.results;
        // Deserialization can leave the list null when its key is absent, so it is recreated
        // before use.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.results = arrayList;
        this.lastFailureTime = System.currentTimeMillis();
        // Example: after 12 recorded outcomes the 13th overwrites index 12 % 10 = 2.
        int index = this.requestCount++ % this.windowSize;
        if (this.results.size() < this.windowSize) {
            this.results.add(0);
        } else {
            this.results.set(index, 0);
        }
        double sum = 0.0d;
        for (Integer num : this.results) {
            if (num != null && num == 1) {
                sum += 1.0d;
            }
        }
        // The rate is taken over the entries present, e.g. 7 ones in 10 slots gives 0.7. The list
        // holds at least the entry just added, so the divisor is never 0.
        this.fillRate = sum / this.results.size();
    }

    public final void recordSuccess() {
        ArrayList<Integer> listOf = this.results;
        if (listOf == null) {
            listOf = new ArrayList<>();
        }
        this.results = listOf;
        // Clearing the failure time ends any cooldown at once.
        this.lastFailureTime = 0L;
        int index = this.requestCount++ % this.windowSize;
        if (this.results.size() < this.windowSize) {
            this.results.add(1);
        } else {
            this.results.set(index, 1);
        }
        double sum = 0.0d;
        Iterator<Integer> it = this.results.iterator();
        while (it.hasNext()) {
            Integer next = it.next();
            if (next != null && next.intValue() == 1) {
                sum += 1.0d;
            }
        }
        this.fillRate = sum / this.results.size();
    }
}
