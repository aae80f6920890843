/*
 * Toggles whether a translation is saved in history. A nonzero id means it is already stored, so
 * it is deleted; otherwise it is inserted and takes the new id. Each path then continues on the
 * main thread.
 */
package app.speech

import com.ai.language.open.translate.db.TranslateDB
import com.ai.language.open.translate.ui.trans.TextTransActivity
import com.google.firebase.messaging.s_2
import app.util2.TranslateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveTranslationCoroutine2(item: TranslateRequest, activity: TextTransActivity) {
        val db = TranslateDB.getInstance()
        val dao = db.getHistoryDao() as s_2
        if (item.id != 0L) {
            dao.delete(item)
            withContext(Dispatchers.Main) {
                ClearTextCoroutine(activity, null).invoke(this, null)
            }
            // Returning here keeps a just-deleted item from being inserted again.
            return
        }
        val i = dao.insert(item)
        item.id = i
        withContext(Dispatchers.Main) {
            SaveTranslationCoroutine(item, activity, null).invoke(this, null)
        }
    }
