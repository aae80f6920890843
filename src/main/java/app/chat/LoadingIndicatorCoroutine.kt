package app.chat

import kotlinx.coroutines.delay

private suspend fun LoadingIndicatorCoroutine(viewModel: ChatViewModel,v1: Long) {
       // Loading stays true for v1 ms, and if cancelled during the delay it stays true.
       viewModel.loadingState.setValue(true)
       delay(v1)
        viewModel.loadingState.setValue(false)
}
