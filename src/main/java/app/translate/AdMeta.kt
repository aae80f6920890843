package app.translate

import app.data2.ConfigRepository
import app.data2.TranslateRequest
import app.util2.TransRecord
import com.ai.language.open.translate.db.TranslateDB
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier

/**
 * Text translation's engine room: the language identifier, the translation itself (on the device
 * when both offline models are there and no AI engine is asked for, else online through the
 * backend's smartAi/convert) and the translation cache, which is the history (table h): every
 * translation saved there lands in the history list.
 */
object AdMeta {
    val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient()

    /**
     * Index 0 with the translation, or index 1 (nothing) when it failed. The engine sent is
     * aiEngine when an AI engine is used, standardEngine otherwise. A translation is saved to the
     * cache under the source language it was made from.
     */
    suspend fun translateWith(
        text: String,
        from: String,
        to: String,
        useAi: Boolean,
        standardEngine: Int,
        aiEngine: Int
    ): LanguageText {
        val offline = if (!useAi && TranslationManager.canTranslate(from, to)) {
            TranslationManager.translate(text, from, to)
        } else {
            null
        }
        val translated = offline ?: try {
            val response = ConfigRepository.api.convert(
                TranslateRequest(text, from, to, if (useAi) aiEngine else standardEngine)
            )
            val reply = response.data
            if (response.code == 0 && reply != null && reply.getSuccess() == 1) reply.getReplyContent() else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (translated.isNullOrEmpty()) {
            return LanguageText(1, "", from)
        }
        saveCache(text, from, to, translated)
        return LanguageText(0, translated, from)
    }

    /** The newest cached translation of text into to (lang: its source language), or null. */
    fun loadCached(text: String, to: String): LanguageText? {
        val record = TranslateDB.getInstance().historyDao().findLatest(text, to) ?: return null
        return LanguageText(0, record.btrans, record.tag ?: "")
    }

    /** Stores the translation as the newest record of its text and languages. */
    fun saveCache(text: String, lang: String, to: String, translated: String) {
        val dao = TranslateDB.getInstance().historyDao()
        dao.deleteSame(text, lang, to)
        dao.insert(TransRecord().apply {
            bsrc = text
            btrans = translated
            tag = lang
            extra = to
            time = System.currentTimeMillis()
        })
    }
}
