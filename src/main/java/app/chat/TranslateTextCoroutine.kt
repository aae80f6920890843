/*
 * Translates the text held in the input LiveData and posts the result back into that same
 * LiveData. It returns at once if there is no input. Each run flips lastInput to the language it
 * just translated into, so consecutive runs alternate direction.
 */
package app.chat

import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults

/**
 * Coroutine body for translating the live text input.
 */
class TranslateTextCoroutine(
    private val viewModel: ChatViewModel,
) {
    suspend fun run() {
        val inputText = viewModel.getInputText().value ?: return
        viewModel.scheduleDelayed()

        val sourceLang = viewModel.lastInput
        // For example, with lastInput en, currentLang en and targetLang fr, the text goes to fr
        // and lastInput becomes fr. The next run then goes back to en.
        val swapLang = if (sourceLang == viewModel.currentLang) viewModel.targetLang else viewModel.currentLang
        // Connectivity is passed as false while a tip is showing.
        val isConnected = ChatViewModel.isConnected(viewModel) && !viewModel.isTipShowing
        val autoDetect = 0
        val sourceKey = PrefStore.getInt("nXvqISirWE", 0)
        // This is 2 only when the stored value is 2 and the remote flag is off.
        val modelSelectInt = if (RemoteConfigDefaults.isDsChooseEnabled() || sourceKey != 2) 1 else 2

        val translationResult = FileSettings.translate(
            queryText = inputText,
            fromLang = viewModel.lastInput,
            toLang = swapLang,
            isConnected = isConnected,
            autoDetect = autoDetect,
            modelSelectInt = modelSelectInt,
        )
        val finalString = translationResult.text

        viewModel.setLastInput(swapLang)
        viewModel.getInputText().postValue(finalString)
    }
}
