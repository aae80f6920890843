package app.analytics

/**
 * The event logger's four trackers by ad format (AnalyticsReporter.trackers). Each tracker's
 * maskPattern is the format's kind in the ad events (1 banner, 2 interstitial, 3 native, 5 open).
 */
class AdTrackers(logger: EventLogger) {
    @JvmField
    val bannerTracker: ClickTracker = logger.viewTracker

    @JvmField
    val insertTracker: ClickTracker = logger.dialogTracker

    @JvmField
    val nativeTracker: ClickTracker = logger.swipeTracker

    @JvmField
    val openTracker: ClickTracker = logger.tapTracker
}
