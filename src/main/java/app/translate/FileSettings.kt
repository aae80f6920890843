package app.translate

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.LinkedList
import java.util.Locale

/**
 * The chosen translation languages (source and target, as language codes), their display names
 * and the recent-language lists. The callers name the same two values in several ways; each name
 * below reads or writes those two.
 */
object FileSettings {
    private const val SOURCE_KEY = "KEY_SOURCE_LANGUAGE"
    private const val TARGET_KEY = "KEY_TARGET_LANGUAGE"

    /** Where the recent source and target lists are kept (JSON arrays of codes, newest first). */
    private const val RECENT_SOURCE_KEY = "vAUtlthXXk"
    private const val RECENT_TARGET_KEY = "QQcttMsFeq"

    /** Before a choice is made: from English into the device language (Spanish on an English device). */
    private fun defaultTarget(): String {
        val device = Locale.getDefault().language
        return if (device.isEmpty() || device == "en") "es" else device
    }

    var sourceLanguage: String
        get() = PrefStore.getString(SOURCE_KEY, "en")
        set(value) = PrefStore.put(value, SOURCE_KEY)

    var targetLanguage: String
        get() = PrefStore.getString(TARGET_KEY, defaultTarget())
        set(value) = PrefStore.put(value, TARGET_KEY)

    val defaultFromLang: String get() = sourceLanguage
    val defaultToLang: String get() = targetLanguage
    val sourceLangCode: String get() = sourceLanguage
    val targetLangCode: String get() = targetLanguage
    val fromLanguageKey: String get() = sourceLanguage
    val toLanguageKey: String get() = targetLanguage
    val currentSource: String get() = sourceLanguage
    val currentTarget: String get() = targetLanguage

    fun changeSourceLanguage(code: String) {
        sourceLanguage = code
    }

    fun changeTargetLanguage(code: String) {
        targetLanguage = code
    }

    @JvmName("chooseSourceLanguage")
    fun setSourceLanguage(code: String) = changeSourceLanguage(code)

    @JvmName("chooseTargetLanguage")
    fun setTargetLanguage(code: String) = changeTargetLanguage(code)

    fun saveSourceLanguage(code: String) = changeSourceLanguage(code)

    fun saveTargetLanguage(code: String) = changeTargetLanguage(code)

    fun setDefaultFromLang(code: String) = changeSourceLanguage(code)

    fun setDefaultToLang(code: String) = changeTargetLanguage(code)

    /** The language's name in its own language, e.g. "Deutsch" for "de"; null for an empty code. */
    fun getLanguageName(code: String?): String? {
        if (code.isNullOrEmpty()) return null
        val locale = Locale.forLanguageTag(code.replace('_', '-'))
        val name = locale.getDisplayName(locale)
        if (name.isEmpty()) return code
        return name.substring(0, 1).uppercase(locale) + name.substring(1)
    }

    fun sourceName(): String = getLanguageName(sourceLanguage) ?: sourceLanguage
    fun targetName(): String = getLanguageName(targetLanguage) ?: targetLanguage
    fun sourceLanguageName(): String = sourceName()
    fun targetLanguageName(): String = targetName()
    fun getSourceName(): String = sourceName()
    fun getTargetName(): String = targetName()
    fun currentSourceName(): String = sourceName()
    fun currentTargetName(): String = targetName()
    fun getSourceLanguageName(): String = sourceName()
    fun getTargetLanguageName(): String = targetName()
    fun getDefaultFromName(): String = sourceName()
    fun getDefaultToName(): String = targetName()

    /** Puts code first in the recent list of its side (source or target) and stores the list. */
    fun updateRecentLanguages(recent: LinkedList<String>, code: String, isSource: Boolean) {
        recent.remove(code)
        recent.addFirst(code)
        PrefStore.putAsJson(recent, if (isSource) RECENT_SOURCE_KEY else RECENT_TARGET_KEY)
    }

    fun saveRecentLanguages(recent: LinkedList<String>, code: String, isSource: Boolean) =
        updateRecentLanguages(recent, code, isSource)

    fun updateRecent(recent: LinkedList<String>, code: String, isSource: Boolean) =
        updateRecentLanguages(recent, code, isSource)

    // ---- Speech: the app's one TextToSpeech, the voice of a language, and speech input results ----

    /** Request code of the system speech input (RecognizerIntent) started for a result. */
    const val speechRequestCode = 1001

    var tts: TextToSpeech? = null

    /** The conversation's two sides: A speaks the source language, B the target language. */
    val languageCodeA: String get() = sourceLanguage
    val languageCodeB: String get() = targetLanguage

    /** The AI chat's language (the one chosen on the target side) and its name. */
    val currentLanguage: String get() = targetLanguage
    fun getLanguageLabel(): String = targetName()

    // The AI chat's names for the language members (ChatViewModel, ChatRequestCoroutine*).
    val selectedLang: String get() = targetLanguage
    fun displayName(code: String): String? = getLanguageName(code)
    fun defaultDisplayName(): String = targetName()
    fun localeCode(code: String): String? = code.ifEmpty { null }
    fun resolveLang(code: String): String = code

    /** The app language (LanguageManager's key) that is this language code, or null. */
    fun resolveLocale(code: String): String? = code.takeIf { app.language2.LanguageManager.languageModels.containsKey(it) }

    /** A stored value (null when none), and the chat language when the chat has none stored. */
    fun getString(key: String): String? = PrefStore.getString(key, "").ifEmpty { null }
    fun defaultValue(): String = targetLanguage

    /** The chat session token stored under key; none yet means a new session (""). */
    fun loadToken(key: String): String? = getString(key)
    fun defaultToken(): String = ""

    private fun localeOf(code: String): Locale = Locale.forLanguageTag(code.replace('_', '-'))

    /** Creates the TextToSpeech once, on the application context. */
    fun initTts(context: Context) {
        if (tts == null) tts = TextToSpeech(context.applicationContext, null)
    }

    fun initialize(context: Context) = initTts(context)

    /** True when the engine has a voice for the language. */
    fun isLanguageSupported(code: String?): Boolean {
        val engine = tts ?: return false
        if (code.isNullOrEmpty()) return false
        return engine.isLanguageAvailable(localeOf(code)) >= TextToSpeech.LANG_AVAILABLE
    }

    fun isVoiceAvailable(code: String?): Boolean = isLanguageSupported(code)

    fun isSpeechAvailable(code: String?): Boolean = isLanguageSupported(code)

    /** Speaks text in the language, replacing what is being said; the listener follows it. */
    fun speak(text: String, code: String?, listener: UtteranceProgressListener?) {
        val engine = tts ?: return
        if (!code.isNullOrEmpty()) engine.setLanguage(localeOf(code))
        if (listener is SpeechProgressListener) listener.tts = engine
        engine.setOnUtteranceProgressListener(listener)
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
    }

    fun stop() {
        tts?.stop()
    }

    fun stopSpeaking() = stop()

    fun stopSpeech() = stop()

    fun stopAudio() = stop()

    /** Stops speaking and lets the engine go; the next initTts makes a new one. */
    fun release() {
        tts?.stop()
        tts?.shutdown()
        tts = null
    }

    fun onDestroy() = release()

    /** Hands the first recognised text of a speech input result to onResult. */
    fun handleResult(requestCode: Int, data: Intent?, onResult: (String?) -> Any?) {
        if (requestCode != speechRequestCode) return
        val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
        onResult(results?.firstOrNull())
    }

    fun handleActivityResult(requestCode: Int, data: Intent?, onResult: (String?) -> Any?) =
        handleResult(requestCode, data, onResult)
}
