package app.file.translate

import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Optionally waits [paramLong] ms first, then refreshes the list every 20 seconds while the scope is active.
 */
public suspend fun CoroutineScope.moveCursorTo2(paramLong: Long, activity: FileTransSelectActivity):Unit {
    // The first wait is skipped when paramLong is zero or negative, or when the activity flags
    // disable it.
    if (paramLong > 0L && !activity.skipPollDelay && activity.pollDelayEnabled) {
        delay(paramLong)
    }

    while (isActive) {
        activity.refreshRecords(false, false)
        delay(20000L)
    }
}
