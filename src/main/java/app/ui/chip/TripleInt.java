/*
 * Immutable three-int holder; the constructor's second parameter is accepted but not stored.
 */
package app.ui.chip;

public final class TripleInt {
    public final int first;
    public final int second;
    public final int third;

    public TripleInt(int first, int unused, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
