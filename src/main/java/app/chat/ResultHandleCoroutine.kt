/*
 * Applies a ChatReply to the view model's error, empty and tip states. A null reply does nothing.
 */
package app.chat

import app.analytics.AnalyticsReporter
import app.data2.ChatReply

/**
 * Мини-корутина: обрабатывает ответ на запрос подсказки (фри/лимит/ответ).
 */
class ResultHandleCoroutine(
    private val result: ChatReply?,
    private val viewModel: ChatViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        val r = result ?: return

        // reachFree is tested first, so a reply with both flags at 1 takes only the free branch.
        // Any other flag values fall through to showing replyContent.
        when {
            r.reachFree == 1 -> {
                // Достигли "free"-режима: выставляем состояние и уведомляем
                viewModel.getErrorState().value = true
                viewModel.getTipsState().postValue(Unit)
            }
            r.reachLimit == 1 -> {
                // Упёрлись в лимит
                viewModel.getEmptyState().value = true
                viewModel.getResourceContext().getString(2131820592).apply { viewModel.showTipWithDelay(this, false) }
            }
            else -> {
                // Обычный ответ: заполняем подсказку и показываем
                viewModel.setTipShowing(false)
                AnalyticsReporter.trackEventWithArg("AT_Bot_tips_use", "ask")
                val reply = r.replyContent
                // The query passed in is stored as the last input before the tip is shown.
                viewModel.setLastInput(query)
                viewModel.showTipWithDelay(reply)
            }
        }
    }
}
