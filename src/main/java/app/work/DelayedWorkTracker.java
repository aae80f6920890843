package app.work;

import androidx.work.o_2;

import f.x_2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int defaultFlags = 0;
    public final WorkSpecStore store;
    public final x_2 scheduler;
    public final HashMap pendingWork;

    /**
     * Only stores its collaborators and starts with an empty pendingWork map.
     */
    public DelayedWorkTracker(WorkSpecStore processor, x_2 scheduler) {
        this.store = processor;
        this.scheduler = scheduler;
        this.pendingWork = new HashMap();
    }

    static {
        // Runs once, when the class is first loaded.
        o_2.e("DelayedWorkTracker");
    }
}
