package app.file.translate

import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Optionally waits [paramLong] ms first, then reloads the banner every 20 seconds while the scope is active.
 */
public suspend fun CoroutineScope.moveCursorTo2(paramLong: Long, activity: FileTransSelectActivity):Unit {
    // The first wait is skipped when paramLong is zero or negative, or when the activity flags
    // disable it.
    if (paramLong > 0L && !activity.needsReload && activity.bannerEnabled) {
        delay(paramLong)
    }

    while (isActive) {
        activity.loadBanner(false, false)
        delay(20000L)
    }
}
