package app.file.translate

import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.refreshRecentFiles(delay: Long, activity: FileTransRecentActivity) {
    // The initial wait happens only while the activity is resumed and visible.
    if (delay > 0L) {
        if (!activity.paused && activity.visible) {
            kotlinx.coroutines.delay(delay)
        }
    }

    // After that, the list refreshes every 20 seconds until the scope is cancelled.
    while (isActive) {
        activity.refreshList(
            delete = false,
            first = false
        )
        kotlinx.coroutines.delay(20000L)
    }
}
