package app.startup

import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay

suspend fun appOpenAdCoroutine(ownerState: ye.v_2, loadCallback: AdClosedCallback) {
    delay(2000)
    AnalyticsReporter.trackEvent("AT_openi4", null)
    // If ownerState.n is already set after 2 s, this does nothing more.
    if (ownerState.n) return
    AnalyticsReporter.trackEvent("AT_openi5", null)
    if (BaseApplication.isAdFree()) {
        AnalyticsReporter.trackEvent("AT_openi6", null)
        return
    }
    AnalyticsReporter.trackEvent("AT_openi7", null)
    // Set before onOpenAdClosed so later checks of ownerState.n see it.
    ownerState.n = true
    AdManager.onOpenAdClosed(loadCallback)
}
