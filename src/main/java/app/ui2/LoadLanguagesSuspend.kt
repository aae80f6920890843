/*
 * Builds the language list from LanguageManager.languageModels, moves the entry matching the view
 * model's sourceLanguage to the front, and posts the list to result.
 */
package app.ui2

import app.language.LanguageBean
import app.language2.LanguageManager

class LoadLanguagesSuspend(
    private val viewModel: LanguageViewModel,
) {

    suspend operator fun invoke() {
        // An empty code falls back to the first model's uploadLocal; first() throws if
        // languageModels is empty.
        if (viewModel.sourceLanguage.isEmpty()) {
            viewModel.sourceLanguage = LanguageManager.languageModels.values.first().uploadLocal
        }
        val current = LanguageManager.languageModels.values
            .firstOrNull { it.uploadLocal == viewModel.sourceLanguage }
            ?.let { LanguageBean(it.displayName, it.uploadLocal) }

        val languages = LanguageManager.languageModels.values
            .filter { it.uploadLocal != viewModel.sourceLanguage }
            .map { LanguageBean(it.displayName, it.uploadLocal) }
            .toMutableList()

        // The current language is listed first
        if (current != null) {
            languages.add(0, current)
        }
        // postValue is used because this runs on the IO dispatcher.
        viewModel.result.postValue(languages)
    }
}
