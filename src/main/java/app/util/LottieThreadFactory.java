/*
 * Thread factory that names its threads lottie-<pool>-thread-<n>, where pool counts factories
 * across the process and n counts threads within one factory. For example, the second factory's
 * third thread is lottie-2-thread-3. Threads are non-daemon, run at maximum priority and join the
 * group chosen at construction.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final java.util.concurrent.atomic.AtomicInteger threadNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;

    public LottieThreadFactory() {
        // Uses the security manager's thread group when one is installed, otherwise the
        // constructing thread's group.
        SecurityManager securityManager = System.getSecurityManager();
        ThreadGroup threadGroup;
        if (securityManager != null) {
            threadGroup = securityManager.getThreadGroup();
        } else {
            threadGroup = Thread.currentThread().getThreadGroup();
        }

        this.group = threadGroup;
        this.namePrefix = "lottie-" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // A stack size of 0 tells the JVM to ignore the value and use its default.
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        thread.setDaemon(false);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
    }
}
