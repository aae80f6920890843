package androidx.appcompat.widget;

import android.app.Application;

/**
 * A Runnable by kind, for androidx.activity.m_2's activity recreation: 1 = hand the recreated
 * activity's token (v) to the callbacks (u, a q0.i_2); 2 = unregister the callbacks (v) from the
 * application (u).
 */
public final class k_2 implements Runnable {
    public final Object u;
    public final Object v;
    public final int n;

    public k_2(Object u, Object v, int n) {
        this.u = u;
        this.v = v;
        this.n = n;
    }

    @Override
    public void run() {
        switch (n) {
            case 1:
                ((q0.i_2) u).a = v;
                break;
            case 2:
                ((Application) u).unregisterActivityLifecycleCallbacks((q0.i_2) v);
                break;
            default:
                break;
        }
    }
}
