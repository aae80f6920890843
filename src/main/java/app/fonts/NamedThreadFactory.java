/*
 * Thread factory with two modes. Mode 0 makes PriorityThread instances named "fonts-androidx" that
 * run at priority 10. Mode 1 makes default threads named with a counter that starts at 0 and rises
 * by one per thread.
 */
package app.fonts;

import androidx.work.impl.utils.WorkTimer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final Object namePrefix;
    /**
     * Used as the thread priority in mode 0 and as the next name suffix in mode 1.
     */
    public int threadCount;
    public final int kind;

    public NamedThreadFactory() {
        this.kind = 0;
        this.namePrefix = "fonts-androidx";
        this.threadCount = 10;
    }

    public NamedThreadFactory(WorkTimer s) {
        this.kind = 1;
        this.namePrefix = s;
        this.threadCount = 0;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new PriorityThread(runnable, (String) this.namePrefix, this.threadCount);
            default:
                Thread thread = Executors.defaultThreadFactory().newThread(runnable);
                thread.setName("WorkManager-WorkTimer-thread-" + this.threadCount);
                this.threadCount++;
                return thread;
        }
    }
}
