/*
 * Removes a saved translation from history: it looks up the stored row that matches the request's
 * source text and language pair, and deletes that row only when one exists.
 */
package app.speech

import com.ai.language.open.translate.db.TranslateDB
import com.google.firebase.messaging.s_2
import app.util2.TranslateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteTranslationCoroutine(item: TranslateRequest) {
        val db = TranslateDB.getInstance()
        val dao = db.getHistoryDao() as s_2
        // A null source text is looked up as an empty string.
        val k = item.sourceText ?: ""
        val i = dao.find(k, item.fromLang, item.toLang)
        if (i != null) {
            (TranslateDB.getInstance().getHistoryDao() as s_2).delete(i)
        }
        withContext(Dispatchers.Main) {
        }
    }
