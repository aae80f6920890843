package app.analytics

/** The minute's report (Analytics.init schedules it): the queued events are uploaded. */
class ReportTask(private val kind: Int) : Runnable {
    override fun run() {
        AnalyticsReporter.flushPending(null)
    }
}
