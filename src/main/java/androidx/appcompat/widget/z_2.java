package androidx.appcompat.widget;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The merged helper that its callers name {@code androidx.appcompat.widget.z_2}; n is the kind, u
 * what it holds.
 * <ul>
 * <li>3: the snapshot thread-local of base.SnapshotHolder; u is an AtomicReference to the
 * w.a_2 map from thread id to snapshot, empty at first (so every thread reads the global
 * snapshot).</li>
 * </ul>
 */
public final class z_2 {
    public final int n;
    public final Object u;

    public z_2(int n, Object arg) {
        this.n = n;
        this.u = new AtomicReference<>(new w.a_2(0, new long[0], new Object[0]));
    }
}
