/*
 * Two seconds after an interstitial shows, this treats it as closed unless the shared adState ref
 * is already true or the app is ad-free. It then sets the ref, clears AdManager.insertShowing and
 * refreshes the language view while the activity is alive. Analytics events mark each branch.
 */
package app.startup

import android.app.Activity
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay

suspend fun interstitialAdDelayCoroutine(
    adState: kotlin.jvm.internal.Ref.BooleanRef,
    activity: Activity,
    callback: AccessibilityDelegateWrapper?
) {
    delay(2000)
    AnalyticsReporter.trackEvent("openi8", null)
    if (adState.element) return
    AnalyticsReporter.trackEvent("openi9", null)
    if (BaseApplication.isAdFree()) {
        AnalyticsReporter.trackEvent("openi10", null)
        return
    }
    AnalyticsReporter.trackEvent("openi11", null)
    adState.element = true
    AdManager.insertShowing = false
    // A destroyed or finishing activity skips only the refresh; both flags are already updated.
    if (activity.isDestroyed || activity.isFinishing) return
    callback?.refreshLanguageView()
}

/** The job InsertAdListener starts when an interstitial shows. */
class InterstitialAdDelayCoroutine(
    adState: kotlin.jvm.internal.Ref.BooleanRef,
    activity: Activity,
    callback: AccessibilityDelegateWrapper?,
    completion: kotlin.coroutines.Continuation<*>?
) : ads.mediation.SuspendJob({ interstitialAdDelayCoroutine(adState, activity, callback) })
