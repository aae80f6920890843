/*
 * Two seconds after an interstitial shows as the open ad, this closes the open ad flow through
 * AdManager unless the shared ownerState ref is already true or the app is ad-free, logging an
 * analytics event at each branch; AppOpenAdCoroutine wraps the call as a SuspendJob.
 */
package app.startup

import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay

suspend fun appOpenAdCoroutine(ownerState: kotlin.jvm.internal.Ref.BooleanRef, loadCallback: AdClosedCallback?) {
    delay(2000)
    AnalyticsReporter.trackEvent("AT_openi4", null)
    if (ownerState.element) return
    AnalyticsReporter.trackEvent("AT_openi5", null)
    if (BaseApplication.isAdFree()) {
        AnalyticsReporter.trackEvent("AT_openi6", null)
        return
    }
    AnalyticsReporter.trackEvent("AT_openi7", null)
    // The flag is set before the close call, so a second run with the same ref returns at the
    // check above.
    ownerState.element = true
    AdManager.onOpenAdClosed(loadCallback)
}

/** The job OpenAdListener starts when an interstitial shows as the open ad. */
class AppOpenAdCoroutine(
    ownerState: kotlin.jvm.internal.Ref.BooleanRef,
    loadCallback: AdClosedCallback?,
    completion: kotlin.coroutines.Continuation<*>?
) : ads.mediation.SuspendJob({ appOpenAdCoroutine(ownerState, loadCallback) })
