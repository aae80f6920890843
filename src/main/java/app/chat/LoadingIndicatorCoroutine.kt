/*
 * Shows the view model's tip for v1 milliseconds, then hides it.
 */
package app.chat

import kotlinx.coroutines.delay

internal suspend fun LoadingIndicatorCoroutine(viewModel: ChatViewModel,v1: Long) {
       viewModel.tipVisible.setValue(true)
       delay(v1)
        viewModel.tipVisible.setValue(false)
}
