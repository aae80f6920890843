package app.chat

import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Starts the tip animation every 3 seconds while the scope is active,
 * unless the activity is speaking or tips are disabled.
 */
class ChatPollingCoroutine(
    private val activity: ChatMateActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        // The first start comes only after a full 3 s. Both conditions are rechecked on every
        // cycle.
        while (scope.isActive) {
            delay(3_000L)
            if (!activity.isSpeaking && activity.viewModel.isTipsEnabled) {
                activity.adsLazy.value.start()
            }
        }
    }
}
