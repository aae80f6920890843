/*
 * Pairs a count with a price; the count is fixed at construction, and the price can be changed
 * later.
 */
package ads.mediation;

public final class PriceSample {
    public double price;
    public final int count;

    public PriceSample(int count, double price) {
        this.price = price;
        this.count = count;
    }

}
