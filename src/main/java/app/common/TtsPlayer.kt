package app.common

import android.speech.tts.TextToSpeech
import app.config.AdConfig
import app.translate.SpeechProgressListener
import java.util.Locale

/**
 * Reads text aloud through Android's TextToSpeech, one engine for the app, made on first use.
 */
object TtsPlayer {
    private var engine: TextToSpeech? = null

    private fun engine(): TextToSpeech =
        engine ?: TextToSpeech(AdConfig.appContext()) { }.also { engine = it }

    /** Whether the engine has a voice for the language (a BCP 47 tag such as "fr" or "zh-Hans"). */
    fun isSupported(lang: String): Boolean =
        engine().isLanguageAvailable(Locale.forLanguageTag(lang)) >= TextToSpeech.LANG_AVAILABLE

    /** Speaks text in lang, replacing what is playing; listener follows the utterance. */
    fun speak(text: String, lang: String, listener: SpeechProgressListener) {
        val tts = engine()
        tts.language = Locale.forLanguageTag(lang)
        listener.tts = tts
        tts.setOnUtteranceProgressListener(listener)
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
    }

    fun stop() {
        engine?.stop()
    }
}
