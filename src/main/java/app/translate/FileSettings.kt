package app.translate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.language2.LanguageManager
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.UUID

/**
 * The chosen translation languages (source and target, as language codes), their display names
 * and the recent-language lists. The callers name the same two values in several ways; each name
 * below reads or writes those two.
 */
object FileSettings {
    /** The languages the app offers, by code (StartupTask kind 9 lists their models). */
    @JvmField
    val store: Map<String, app.language2.LanguageModel> = LanguageManager.languageModels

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

    /**
     * The language's name in the app's language (the default locale), e.g. "German" for "de" in
     * English, as the language list shows and searches it; null for an empty code.
     */
    fun getLanguageName(code: String?): String? {
        if (code.isNullOrEmpty()) return null
        val locale = Locale.forLanguageTag(code.replace('_', '-'))
        val name = locale.getDisplayName(Locale.getDefault())
        if (name.isEmpty()) return code
        return name.substring(0, 1).uppercase(Locale.getDefault()) + name.substring(1)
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

    /** The app's cache folder (the camera's captures, copies of picked pictures). */
    val cachePath: String
        get() = com.bumptech.glide.c_2.j().cacheDir.absolutePath
    val cacheDir: String
        get() = cachePath

    /** Where translated pictures are saved: the app's folder in the shared Pictures folder. */
    val imageDirectory: String
        get() = java.io.File(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
            "Translator"
        ).absolutePath
    /** The phrasebook's header: the source and target language names. */
    fun getTitleText(): String = sourceName()
    fun getSubtitleText(): String = targetName()
    fun readValue(): String = sourceName()
    fun readName(): String = targetName()

    /** The language a phrase is spoken in when none is given: the target language. */
    val defaultLang: String get() = targetLanguage

    /**
     * The translation code of an app language (LanguageManager's keys, e.g. "pt_br" gives "pt",
     * "jp" gives "ja", "zh_TW" gives "zh-TW"); an unknown key is returned as it is.
     */
    fun getLanguageCode(appLanguage: String): String {
        val model = LanguageManager.languageModels[appLanguage] ?: return appLanguage
        val code = model.androidLocal.ifEmpty { model.uploadLocal }
        return if (code == "zh" && model.country.isNotEmpty()) "$code-${model.country}" else code
    }

    /** The app's one TextToSpeech engine: made by initialize, shut down by release. */
    var tts: TextToSpeech? = null
        private set

    /** Starts the engine once (with the application context, so no screen is kept). */
    fun initialize(context: Context) {
        if (tts == null) {
            tts = TextToSpeech(context.applicationContext, null)
        }
    }

    fun addInit(context: Context) = initialize(context)
    fun applyTo(context: Context) = initialize(context)
    fun configureWindow(context: Context) = initialize(context)

    private fun localeOf(lang: String): Locale = Locale.forLanguageTag(lang.replace('_', '-'))

    /**
     * Whether the engine has a voice for the language (false before initialize; no language means
     * the target language).
     */
    fun isLanguageSupported(lang: String?): Boolean {
        val engine = tts ?: return false
        return engine.isLanguageAvailable(localeOf(lang ?: targetLanguage)) >= TextToSpeech.LANG_AVAILABLE
    }

    fun isSpeechAvailable(lang: String?) = isLanguageSupported(lang)
    fun isVoiceAvailable(lang: String?) = isLanguageSupported(lang)

    /**
     * Speaks text in the language, replacing what is being spoken; the listener hears the
     * utterance's start and end (a SpeechProgressListener also gets the engine to detach from).
     */
    fun speak(text: String, lang: String?, listener: UtteranceProgressListener?) {
        val engine = tts ?: return
        engine.language = localeOf(lang ?: targetLanguage)
        if (listener is SpeechProgressListener) {
            listener.tts = engine
        }
        engine.setOnUtteranceProgressListener(listener)
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, UUID.randomUUID().toString())
    }

    /** Stops what is being spoken; the engine stays for the next phrase. */
    fun stop() {
        tts?.stop()
    }

    fun stopSpeech() = stop()
    fun stopSpeaking() = stop()
    fun stopAudio() = stop()
    fun onDestroy() = stop()
    fun persist() = stop()

    /** Shuts the engine down; the next initialize makes a new one. */
    fun release() {
        tts?.shutdown()
        tts = null
    }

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

    /** The request code of the app-language screen (the text screen skips its result). */
    const val languageRequestCode = 1936

    /** Starts the system speech recognizer for lang, for a result. */
    fun open(activity: Activity, lang: String) {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang)
        try {
            activity.startActivityForResult(intent, speechRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * TaskDispatcher's name for open (kinds 6 and 7): when the in-app listening dialog could not
     * listen, the chat and conversation screens ask the system recognizer instead.
     */
    fun attach(activity: Activity, lang: String) = open(activity, lang)

    /** Reloads which offline translation models are on the device (TranslationManager.availableModels). */
    fun syncLanguages(activity: Activity) {
        TranslationManager.loadAvailableModels()
    }
    // ---- Speech: the app's one TextToSpeech, the voice of a language, and speech input results ----

    /** Request code of the system speech input (RecognizerIntent) started for a result. */
    const val speechRequestCode = 1001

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
    fun resolveLocale(code: String): String? = code.takeIf { LanguageManager.languageModels.containsKey(it) }

    /** A stored value (null when none), and the chat language when the chat has none stored. */
    fun getString(key: String): String? = PrefStore.getString(key, "").ifEmpty { null }
    fun defaultValue(): String = targetLanguage

    /** The chat session token stored under key; none yet means a new session (""). */
    fun loadToken(key: String): String? = getString(key)
    fun defaultToken(): String = ""

    /**
     * The app's translation (AdMeta.translateWith) under the names its screens call it by: index 0
     * with the text, else failed. Null languages take the chosen pair; useAi asks for the AI engine
     * modelSelectInt.
     */
    suspend fun translate(
        queryText: String,
        fromLang: String?,
        toLang: String?,
        isConnected: Boolean,
        autoDetect: Int = 0,
        modelSelectInt: Int = 1
    ): LanguageText = AdMeta.translateWith(
        queryText, fromLang ?: sourceLanguage, toLang ?: targetLanguage, isConnected, autoDetect, modelSelectInt
    )

    suspend fun fetchTranslation(text: String, from: String?, to: String?, vip: Boolean, autoDetect: Int, engine: Int) =
        translate(text, from, to, vip, autoDetect, engine)

    suspend fun translateText(text: String, srcLang: String?, tgtLang: String?, useServer: Boolean, hint: Int, qualityMode: Int) =
        translate(text, srcLang, tgtLang, useServer, hint, qualityMode)

    /** The conversation's name for initialize. */
    fun initTts(context: Context) = initialize(context)

    /** Hands the first recognised text of a speech input result to onResult. */
    fun handleResult(requestCode: Int, data: Intent?, onResult: (String?) -> Any?) {
        if (requestCode != speechRequestCode) return
        val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
        onResult(results?.firstOrNull())
    }

    fun handleActivityResult(requestCode: Int, data: Intent?, onResult: (String?) -> Any?) =
        handleResult(requestCode, data, onResult)
    /** Where a document shared into the app is copied before it is translated. */
    val tempDir: File
        get() = File(app.config.AdConfig.getContext().cacheDir, "file_trans")
}
