package app.startup

import android.app.Activity
import app.analytics.AnalyticsReporter
import app.speech.LanguageActionHandler
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay

suspend fun interstitialAdDelayCoroutine(
    adState: ye.v_2,
    activity: Activity,
    callback: AccessibilityDelegateWrapper?
) {
    delay(2000)
    AnalyticsReporter.trackEvent("openi8", null)
    // If adState.n is already set after 2 s, nothing happens.
    if (adState.n) return
    AnalyticsReporter.trackEvent("openi9", null)
    if (BaseApplication.isAdFree()) {
        AnalyticsReporter.trackEvent("openi10", null)
        return
    }
    AnalyticsReporter.trackEvent("openi11", null)
    adState.n = true
    AdManager.insertShowing = false
    // The flags are reset even if the activity is gone; only the view refresh needs a live
    // activity.
    if (activity.isDestroyed || activity.isFinishing) return
    (callback as LanguageActionHandler?)?.refreshLanguageView()
}
