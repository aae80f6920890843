package app.chat

import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun ChatMateActivity.runChatMateRefresh(delayMillis: Long) {
    // It waits first only while the banner is visible and not hidden; otherwise it reloads at
    // once.
    if (delayMillis > 0L && (!bannerHidden && bannerVisible)) {
        delay(delayMillis)
    }

    // Reloads the banner every 20 s while the scope is active
    while (coroutineContext.isActive) {
        loadBanner(false, false)
        delay(20000L)
    }
}
