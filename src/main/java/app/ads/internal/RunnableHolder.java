/*
 * Immutable holder keeping one DispatchRunnable in its task field.
 */
package app.ads.internal;

import app.ui.chip.DispatchRunnable;

public final class RunnableHolder {
    
    public final DispatchRunnable task;
    
    public RunnableHolder(DispatchRunnable task) {
        this.task = task;
    }
}
