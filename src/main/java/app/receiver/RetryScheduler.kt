package app.receiver

import app.analytics.TaskRunnable

/** The ad push state's retry: the runnable that relaunches the check (TaskRunnable id 1). */
object RetryScheduler {
    @JvmField
    val retryTask = TaskRunnable(1)
}
