/*
 * Builds a chat request from content, the model stored under key (or the default) and the current
 * language, and saves it as a result item.
 */
package app.chat

import app.data2.ChatRequest
import app.translate.FileSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatRequestCoroutine(key: String, content: String, viewModel: ChatViewModel) {
    val model = FileSettings.getString(key) ?: FileSettings.defaultValue()
    val chatRequest =
        ChatRequest(content, model, viewModel.getCurrentLang())
    val item = ResultItem(viewModel.targetLang, chatRequest)
    // withContext suspends until the save finishes, so the item is sent only after it is saved.
    withContext(Dispatchers.Main) {
        SaveMessageJob(viewModel, item, null).invokeSuspend(Unit)
    }
    viewModel.sendItem(item)
}
