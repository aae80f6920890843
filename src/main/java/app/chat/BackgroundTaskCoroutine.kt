/*
 * Runs the chat-state reset job for a view model on the main thread.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BackgroundTaskCoroutine(viewModel: ChatViewModel) {
    withContext(Dispatchers.Main) {
        ResetChatStateJob(viewModel, null).invokeSuspend(Unit)
    }
}
