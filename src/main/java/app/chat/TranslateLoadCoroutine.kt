package app.chat

import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults

/**
 * Мини-корутина: берёт текст, переводит его и показывает результат.
 */
class TranslateLoadCoroutine(
    private val viewModel: ChatViewModel,
    private val mode: Int,
) {
    /**
     * A null localized text ends the call early, so nothing is translated or shown.
     */
    suspend operator fun invoke() {
        // 1) Берём текст на вход
        val input = viewModel.resolveLocalizedText("en", mode) ?: return

        // 2) Целевой язык (куда переводим)
        val tgt = viewModel.getTargetLang()

        // 3) Используем сервер, если есть токен и не в "режиме подсказки"
        val useServer = viewModel.hasAuthToken() && !viewModel.isTipShowing()

        // 4) Переводим
        val selectedTranslator = PrefStore.getInt("nXvqISirWE", 0)
        // Quality mode is 2 only when the remote flag is off and the stored translator choice is
        // 2. Every other combination gives 1.
        val qualityMode = if (!RemoteConfigDefaults.isDsChooseEnabled() && selectedTranslator == 2) 2 else 1
        val result = FileSettings.translateText(
            text = input,
            srcLang = "en",
            tgtLang = tgt,
            useServer = useServer,
            hint = 0,
            qualityMode = qualityMode
        )

        // 5) Показываем результат и запоминаем целевой язык
        val finalText = result.text
        // The target language is stored as the last input before the result is shown.
        viewModel.setLastInput(tgt)
        viewModel.showTipWithDelay(finalText)
    }
}
