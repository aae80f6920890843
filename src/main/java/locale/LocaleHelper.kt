package locale

import android.content.Context
import android.content.res.Configuration
import app.config.AdConfig
import java.util.Locale

/** Resources in a given language, and the language the app shows. */
object LocaleHelper {
    /** A context whose resources are in the language of code ("de", "pt-BR"); null for an empty code. */
    fun localizedContext(code: String): Context? {
        if (code.isEmpty()) return null
        val base = AdConfig.appContext()
        val config = Configuration(base.resources.configuration)
        config.setLocale(Locale.forLanguageTag(code.replace('_', '-')))
        return base.createConfigurationContext(config)
    }

    /** The language code of the app's resources now. */
    fun currentLanguage(): String = AdConfig.appContext().resources.configuration.locales[0].language
}
