package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BackgroundTaskCoroutine(viewModel: ChatViewModel) {
    // The chat state reset must run on the main thread.
    withContext(Dispatchers.Main) {
        ResetChatStateJob(viewModel)
    }
}
