/*
 * Two seconds after starting, it logs an event and checks the shared BooleanRef ctx. If ctx is
 * still false and dispatchPool reports ads disabled, it sets ctx and reports the open ad closed.
 * If ads are enabled, it only logs. OpenAdLoadJob wraps this function as a SuspendJob.
 */
package app.startup

import kotlin.jvm.internal.Ref.BooleanRef as AdState
// AdManager, under the names this file uses for it.
import app.startup.AdManager as AdEventRouter
import app.startup.AdManager as AdService
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay

internal suspend fun AdEventRouter.openAdLoadJob(
    ctx: AdState,
    complete: AdClosedCallback?
) {
    delay(2000)
    AnalyticsReporter.trackEvent("AT_openi", null)
    // ctx is set before onOpenAdClosed, so a later run with the same ref stops after the first
    // event and never closes twice.
    if (!ctx.element) {
        AnalyticsReporter.trackEvent("AT_openi1", null)
        if (!BaseApplication.dispatchPool.isAdEnabled()) {
            AnalyticsReporter.trackEvent("AT_openi3", null)
            ctx.element = true
            AdService.onOpenAdClosed(complete)
        } else {
            AnalyticsReporter.trackEvent("AT_openi2", null)
        }
    }
}

/** The job OpenAdListener starts when the open ad shows. */
class OpenAdLoadJob(
    ctx: AdState,
    complete: AdClosedCallback?,
    completion: kotlin.coroutines.Continuation<*>?
) : ads.mediation.SuspendJob({ AdEventRouter.openAdLoadJob(ctx, complete) })
