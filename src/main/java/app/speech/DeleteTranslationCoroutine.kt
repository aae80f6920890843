package app.speech

import com.ai.language.open.translate.db.TranslateDB
import com.google.firebase.messaging.s_2
import app.util2.TranslateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteTranslationCoroutine(item: TranslateRequest) {
        val db = TranslateDB.getDatabase()
        val dao = db.getHistoryDao() as s_2
        // A null language code is looked up as an empty string.
        val k = item.languageCode ?: ""
        val i = dao.k(k, item.sourceText, item.targetText)
        // The second DAO call runs only when the first returned a non-null value.
        if (i != null) {
            (TranslateDB.getDatabase().getHistoryDao() as s_2).e(i)
        }
        withContext(Dispatchers.Main) {
        }
    }
