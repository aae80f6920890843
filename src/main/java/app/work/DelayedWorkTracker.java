/*
 * Holder that pairs a GreedyScheduler with a RunnableScheduler and keeps an empty HashMap for
 * pending work. Its static block computes a prefixed log tag when the class loads.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.impl.background.greedy.GreedyScheduler;

import androidx.work.RunnableScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int defaultFlags = 0;
    public final GreedyScheduler store;
    public final RunnableScheduler scheduler;
    public final HashMap pendingWork;

    public DelayedWorkTracker(GreedyScheduler processor, RunnableScheduler scheduler) {
        this.store = processor;
        this.scheduler = scheduler;
        this.pendingWork = new HashMap();
    }

    static {
        Logger.tagWithPrefix("DelayedWorkTracker");
    }
}
