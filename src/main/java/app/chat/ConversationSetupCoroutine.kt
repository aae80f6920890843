package app.chat

import app.data2.ConfigRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body for sending the chat request and handing the reply to the main thread.
 */
class ConversationSetupCoroutine(
    private val viewModel: ChatViewModel,
    private val translator: ResultItem,
) {
    suspend fun run() {
        // The busy flag is raised before the request. The failure path below clears it, and the
        // success path leaves it for SendTranslationJob.
        viewModel.statesA.postValue(true)
        try {
            val userId = ChatViewModel.tokenFor(viewModel)
            val requestParams = translator.entity
            requestParams.setToken(userId)
            val response = ConfigRepository.api().chatRobot(requestParams)
            val translationResult = response.data
            // Only the reply handling runs on the main dispatcher. The request above runs on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                SendTranslationJob(viewModel, translationResult, translator, null).invokeSuspend(Unit)
            }
        } catch (cancelled: CancellationException) {
            viewModel.statesA.postValue(false)
            throw cancelled
        } catch (error: Throwable) {
            // Any other Throwable ends up here; a coroutine cancellation is rethrown above.
            viewModel.statesA.postValue(false)
            translator.swapped.postValue(true)
            error.printStackTrace()
        }
    }
}
