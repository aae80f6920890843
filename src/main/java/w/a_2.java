package w;

/**
 * The map from thread id to snapshot that base.SnapshotHolder's thread-local holds
 * (androidx.appcompat.widget.z_2, kind 3): a is the number of entries, b the thread ids in
 * ascending order, c the value for each id at the same index.
 */
public final class a_2 {
    public final int a;
    public final long[] b;
    public final Object[] c;

    public a_2(int a, long[] b, Object[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
