package androidx.activity;

/**
 * The merged Runnable that its callers name {@code androidx.activity.r_2}; n is the kind, u and v
 * what it works on.
 * <ul>
 * <li>5: fragment strict mode's penalty of death: u is the offending fragment's class name, v the
 * violation (a RuntimeException), which it throws.</li>
 * </ul>
 */
public final class r_2 implements Runnable {
    public final int n;
    public final Object u;
    public final Object v;

    public r_2(int n, Object u, Object v) {
        this.n = n;
        this.u = u;
        this.v = v;
    }

    @Override
    public final void run() {
        switch (this.n) {
            default:
                throw (RuntimeException) this.v;
        }
    }
}
