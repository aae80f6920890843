/*
 * A Runnable whose job is fixed by taskId at construction. Id 0 reports a launch through
 * AnalyticsReporter only once it is ready. Id 1 launches a RetryBoolCoroutine in ToastUtils.scope,
 * and other ids do nothing.
 */
package app.analytics;

import app.launcher.CoroutineLauncher;
import app.receiver.RetryBoolCoroutine;
import app.receiver.RetryScheduler;
import app.translate.ToastUtils;


/**
 * Runs one of several fixed jobs chosen by taskId; any id above 1 falls to the default branch.
 */
public final class TaskRunnable implements Runnable {
    public final int taskId;

    public TaskRunnable(final int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        final int id = taskId;
        switch (id) {
            case 0:
                // While not ready, the task ends without reporting and does not retry by itself.
                if (AnalyticsReporter.ready) {
                    final AnalyticsReporter instance = AnalyticsReporter.INSTANCE;
                    AnalyticsReporter.reportLaunch();
                    break;
                }
                break;
            case 1:
                TaskRunnable retryTask = RetryScheduler.retryTask;
                CoroutineLauncher.launch(ToastUtils.scope, null, 0, new RetryBoolCoroutine(null), 3);
                break;
            default:
                break;
        }
    }
}
