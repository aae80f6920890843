/*
 * Meant to run as a coroutine. It may wait once at the start, then calls updateState with no
 * callback and no scrolling.
 */
package app.chat

import com.ai.language.open.translate.ui.conversation.ConversationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Refreshes the conversation state every 20 seconds while the scope is active.
internal suspend fun conversationKeepAliveJob(keepAlive: CoroutineScope, initialDelayMs: Long, activity: ConversationActivity) {
    // When the activity is busy or not resumed, or the delay is zero or less, the first refresh
    // runs at once.
    if (initialDelayMs > 0L && !activity.isBusy && activity.isResumed) {
        delay(initialDelayMs)
    }
    // Cancelling the scope ends the loop, or interrupts the delay with a CancellationException.
    while (keepAlive.isActive) {
        activity.updateState(runCallback = false, scrollToEnd = false)
        delay(20_000L)
    }
}
