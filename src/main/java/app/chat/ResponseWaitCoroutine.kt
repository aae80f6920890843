/*
 * Suspends until the view model's pending job completes, then notifies it.
 */
package app.chat

internal suspend fun ResponseWaitCoroutine(viewModel: ChatViewModel){
    val call=viewModel.pendingJob()
    call.join()
    viewModel.onWaitFinished()
}
