/*
 * Picks the app's display and news languages from stored preferences and turns language keys into
 * Locales and locale-bound Contexts. Keys index languageModels. getLocale seeds the stored key
 * once from currentLocale, then builds a Locale from the chosen model, and wrapContext applies
 * that Locale. createLocalizedContext caches Locales and Contexts through weak references, so
 * cached entries can be collected and rebuilt later. When preferences are disabled, reads fall
 * back to "en" and writes do nothing.
 */
package app.language2

import android.content.Context
import android.content.res.Configuration
import app.ui.AppPreferences
import com.ai.language.open.translate.app.BaseApplication
import java.lang.ref.WeakReference
import java.util.Locale

object LanguageManager {
    val languageModels = LanguageMap() as LinkedHashMap<String, LanguageModel>
    val localeByLanguage = HashMap<String, WeakReference<Locale>>()
    val contextByLocale = HashMap<Locale, WeakReference<Context>>()
    var currentLocale: Locale = Locale.ENGLISH

    /**
     * Returns null for a key not in languageModels. Otherwise the Locale uses androidLocal with
     * country, then androidLocal alone, then uploadLocal; for example, androidLocal "zh" and
     * country "TW" give zh_TW. A cleared weak reference counts as a miss.
     */
    fun createLocalizedContext(lang: String): Context? {
        val model = languageModels[lang] ?: return null
        val locale = localeByLanguage[lang]?.get() ?: run {
            val androidLocal = model.androidLocal
            val country = model.country
            when {
                androidLocal.isNotEmpty() && country.isNotEmpty() -> Locale(androidLocal, country)
                androidLocal.isNotEmpty() -> Locale(androidLocal)
                else -> Locale(model.uploadLocal)
            }.also { localeByLanguage[lang] = WeakReference(it) }
        }

        // New contexts are derived from the application context rather than from a caller's
        // context, so they differ from it only in locale.
        return contextByLocale[locale]?.get() ?: run {
            val baseContext = BaseApplication.getAppContext()
            val config = Configuration(baseContext.resources.configuration).apply {
                setLocale(locale)
            }
            val newContext = baseContext.createConfigurationContext(config)
            contextByLocale[locale] = WeakReference(newContext)
            newContext
        }
    }

    fun getSelectedLanguage(): String {
        var lang = "en"
        if (!AppPreferences.isDisabled) {
            lang = AppPreferences.preferences.getString("select_lan", "en") ?: lang
        }
        // The stored key "pt" is reported as "pt_br", so callers of this method never see a bare
        // "pt".
        return if (lang == "pt") {
            "pt_br"
        } else {
            lang
        }
    }

    fun getSelectedAndroidLocale(): String {
        return languageModels[getSelectedLanguage()]?.uploadLocal ?: "en"
    }

    fun getSelectedNewsLanguage(): String {
        var lang = getSelectedLanguage()
        // zh_CN becomes "en" only as the fallback value; a stored news language still overrides
        // it.
        if (lang == "zh_CN") lang = "en"
        if (!AppPreferences.isDisabled) {
            lang = AppPreferences.preferences.getString("select_news_lan", lang) ?: lang
        }
        if (lang == "pt") {
            return "pt_br"
        }
        return lang
    }

    /** Stores the language the news are read in (a key of languageModels). */
    fun setSelectedNewsLanguage(value: String) {
        if (!AppPreferences.isDisabled) {
            AppPreferences.preferences.edit().putString("select_news_lan", value).apply()
        }
    }

    fun getLocale(): Locale {
        val toSet = if (AppPreferences.isDisabled) {
            true
        } else {
            AppPreferences.preferences.getBoolean("to_set", true)
        }
        // Matching runs once while "to_set" is true, then the flag is cleared. With preferences
        // disabled it runs on every call, but its result is not stored, so the selection stays
        // "en".
        if (toSet) {
            if (!AppPreferences.isDisabled) {
                val editor = AppPreferences.preferences.edit()
                editor.putBoolean("to_set", false)
                editor.apply()
                editor.commit()
            }
            val locales = languageModels.entries
            val currLocale = currentLocale
            // Takes the first model in map order whose androidLocal or uploadLocal equals the
            // current language. A model with an empty country matches any country, and for "zh"
            // every country except CN is matched as TW; for example, zh_HK picks the model whose
            // country is "TW".
            val l = locales.firstOrNull {
                val sameLanguage = (currLocale.language == it.value.androidLocal || currLocale.language == it.value.uploadLocal)
                if (sameLanguage) {
                    return@firstOrNull when {
                        it.value.country.isEmpty() -> true
                        currLocale.language == "zh" ->
                            it.value.country == (if (currLocale.country == "CN") currLocale.country else "TW")

                        else -> it.value.country == currLocale.country
                    }
                }
                false
            }
            // When no model matches, "en" is stored.
            setSelectedLanguage(if (l == null) "en" else l.key)
        }
        // A stored key missing from languageModels yields Locale.ENGLISH.
        val l = languageModels[getSelectedLanguage()]
        if (l != null) {
            when {
                l.androidLocal.isNotEmpty() && l.country.isNotEmpty() -> return Locale(l.androidLocal, l.country)
                l.androidLocal.isNotEmpty() -> return Locale(l.androidLocal)
                else -> return Locale(l.uploadLocal)
            }
        } else {
            return Locale.ENGLISH
        }
    }

    fun setSelectedLanguage(value: String) {
        if (!AppPreferences.isDisabled) {
            val editor = AppPreferences.preferences.edit()
            editor.putString("select_lan", value)
            editor.apply()
            editor.commit()
        }
    }

    fun wrapContext(context: Context?): Context? {
        if (context == null) return null
        // Also sets the JVM default locale and updates the passed context's own resources, so the
        // change reaches code beyond the returned context.
        val locale = getLocale()
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        val newContext = context.createConfigurationContext(configuration)
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return newContext
    }

}
