package app.news.adapter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.language.LanguageBean
import app.language2.LanguageManager

/** The news languages (the app's languages) and the one the news are read in. */
class LanguageViewModel : ViewModel() {

    val languagesLiveData = MutableLiveData<List<LanguageBean>>()

    /** The chosen language's key in LanguageManager.languageModels. */
    var language = ""

    /**
     * Lists the languages with [language] marked; the given key (a screen's extra) is chosen,
     * else the stored news language.
     */
    fun applyIntentLanguage(lang: String?) {
        language = lang ?: LanguageManager.getSelectedNewsLanguage()
        languagesLiveData.value = LanguageManager.languageModels.map { (key, model) ->
            LanguageBean(model.displayName, key, key == language)
        }
    }
}
