/*
 * Submits content as a FeedbackRequest through ConfigRepository's service and writes to result
 * whether the reply code is 0; any failure writes false and prints the stack trace.
 */
package app.ui2

import app.data2.ConfigRepository
import app.data2.FeedbackRequest

internal class TranslateTextSuspend(
    private val viewModel: TranslateViewModel,
    private val content : String,
) {

    suspend operator fun invoke() {
        try {
            runCatching {
                ConfigRepository.service().submitSuggestion(FeedbackRequest(content, "", null))
            }.onSuccess {
                viewModel.result.value = it.code == 0
            }.onFailure {
                viewModel.result.value = false
                it.printStackTrace()
            }
        } catch (e: Throwable) {
            viewModel.result.value = false
            e.printStackTrace()
        }
    }
}
