/*
 * Gson-serialised rolling price record for one key. addPrice puts each new price into a six-slot
 * window, recomputes the average over the filled slots and saves the object through
 * PriceCache.savePrice. getAverage returns the stored value.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class PriceHistory {
    @NotNull
    @SerializedName("B01wmHgHa")
    private final String key;
    @SerializedName("B_pTjzndE")
    private double average;
    @SerializedName("Sb9AKAnu")
    private int count;
    @NotNull
    @SerializedName("Ay_at5gq")
    private final ArrayList<Double> prices;

    public double getAverage() {
        return this.average;
    }

    // Keeps the last six prices in a ring buffer and stores their average
    public double addPrice(double newPrice) {
        this.count++;
        // The slot is (count-1) mod 6, so the seventh price overwrites slot 0. For example, prices
        // 1 to 6 followed by 10 average (10+2+3+4+5+6)/6 = 5.
        int index = (this.count - 1) % 6;
        if (this.prices.size() < 6) {
            this.prices.add(newPrice);
        } else {
            this.prices.set(index, newPrice);
        }

        double sum = 0.0;
        Iterator<Double> i = this.prices.iterator();
        while (i.hasNext()) {
            sum += i.next();
        }

        this.average = sum / this.prices.size();
        PriceCache.savePrice(this.key, this);
        return this.average;
    }

    /** Records a new price; returns the average the placement is now priced at. */
    public double adjust(double newPrice) {
        return addPrice(newPrice);
    }

    public PriceHistory(String key) {
        this.key = key;
        this.prices = new ArrayList<>();
    }
}
