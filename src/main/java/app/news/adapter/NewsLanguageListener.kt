package app.news.adapter

import android.app.Activity
import app.language.LanguageBean
import app.language2.LanguageManager
import com.ai.language.open.translate.ui.news.NewsLanguageSelectActivity

/**
 * The news language screen's callbacks: 0 confirms the chosen language (stored as the news
 * language; the list reloads in it), 1 shows the loaded languages, any other kind is back.
 */
class NewsLanguageListener(
    private val activity: NewsLanguageSelectActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val language = activity.languageAdapter.language
                if (language.isNotEmpty()) {
                    LanguageManager.setSelectedNewsLanguage(language)
                }
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val languages = value as List<LanguageBean>
                activity.languageAdapter.language = languages.firstOrNull { it.check }?.config.orEmpty()
                activity.languageAdapter.submitList(languages)
            }

            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
