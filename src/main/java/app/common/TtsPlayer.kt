package app.common

import app.config.AdConfig
import app.translate.FileSettings
import app.translate.SpeechProgressListener

/**
 * Reads text aloud with the app's one TextToSpeech engine (FileSettings.tts), started on first use.
 */
object TtsPlayer {
    private fun ready() = FileSettings.initialize(AdConfig.appContext())

    /** Whether the engine has a voice for the language (a BCP 47 tag such as "fr" or "zh-Hans"). */
    fun isSupported(lang: String): Boolean {
        ready()
        return FileSettings.isLanguageSupported(lang)
    }

    /** Speaks text in lang, replacing what is playing; listener follows the utterance. */
    fun speak(text: String, lang: String, listener: SpeechProgressListener) {
        ready()
        FileSettings.speak(text, lang, listener)
    }

    fun stop() = FileSettings.stop()
}
