package app.startup

import app.ads.AdState
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay

internal suspend infix fun AdEventRouter.openAdLoadJob(
    ctx: AdState,
    complete: AdClosedCallback
) {
    delay(2000)
    AnalyticsReporter.trackEvent("AT_openi", null)
    // Skipped once triggered is set. With ads disabled, triggered is set before closing, so later
    // checks of this flag see it already handled.
    if (!ctx.triggered) {
        AnalyticsReporter.trackEvent("AT_openi1", null)
        if (!BaseApplication.dispatchPool.isAdEnabled()) {
            AnalyticsReporter.trackEvent("AT_openi3", null)
            ctx.triggered = true
            AdService.onOpenAdClosed(complete)
        } else {
            AnalyticsReporter.trackEvent("AT_openi2", null)
        }
    }
}
