package app.file.translate

import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.refreshRecentFiles(delay: Long, activity: FileTransRecentActivity) {
    // The initial wait happens only while no reload is pending and the banner is allowed.
    if (delay > 0L) {
        if (!activity.needsReload && activity.bannerEnabled) {
            kotlinx.coroutines.delay(delay)
        }
    }

    // After that, the list refreshes every 20 seconds until the scope is cancelled.
    while (isActive) {
        activity.loadBanner(false, false)
        kotlinx.coroutines.delay(20000L)
    }
}
