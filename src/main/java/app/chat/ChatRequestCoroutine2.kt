package app.chat

import app.data2.ChatRequest
import app.data2.ConfigRepository
import app.translate.FileSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Мини-корутина: делает запрос на сервер и показывает результат через [ResultHandleCoroutine].
 */
class ChatRequestCoroutine2(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        try {
            // Целевой язык ответа
            val query = viewModel.getTargetLang()

            // Токен (если нет — используем дефолтный)
            val token = FileSettings.loadToken(query) ?: FileSettings.defaultToken()

            // Формируем запрос на сервер
            val body = ChatRequest(question = "", token = token, targetLang = viewModel.chatLang())

            // Делаем сетевой запрос и читаем объект ChatReply
            val response = ConfigRepository.apiService().chatRobotTips(body)
            val reply = response.data

            // Возвращаемся в Main dispatcher — менять UI безопасно
            withContext(Dispatchers.Main) {
                // The reply is handled on the Main dispatcher because ResultHandleCoroutine
                // updates UI state.
                ResultHandleCoroutine(reply, viewModel, query).invoke()
            }
        } catch (t: Throwable) {
            // Любые ошибки просто логируем
            t.printStackTrace()
        }
    }
}
