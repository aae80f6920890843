/*
 * Inserts the request into the history DAO from TranslateDB.getInstance(), stores the returned row
 * id back on the request, then switches to the main thread to run ShowLoadingCoroutine with null
 * arguments.
 */
package app.speech

import app.util2.TranslateRequest
import com.ai.language.open.translate.db.TranslateDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDatabaseCoroutine(
    private val holder: TranslateRequest
) {
    suspend operator fun invoke() {
        val instance = TranslateDB.getInstance()
        val historyDao = instance.getHistoryDao()
        val id = historyDao.insert(holder)
        holder.id = id
        withContext(Dispatchers.Main) {
            ShowLoadingCoroutine(null).invoke(this, null)
        }
    }
}
