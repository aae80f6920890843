/*
 * Saves a camera translation into the history DAO when it is collected and removes the matching
 * record when it is not. The database work runs on an IO coroutine tied to this ViewModel's
 * lifetime.
 */
package com.ai.language.open.translate.ui.camera

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.translate.FileSettings
import app.util2.TranslateRequest
import com.ai.language.open.translate.db.TranslateDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Keep
class CameraTransVM : ViewModel() {

    /**
     * Keeps a camera translation in the favourites (collected) or takes it out, for the current
     * language pair.
     */
    fun updateTranslation(context: Context?, original: String, fromText: String, toText: String, collected: Boolean) {
        // The language pair is read on the calling thread before launching, so the record uses the
        // pair that is current at call time.
        val fromLang = FileSettings.sourceLanguage
        val toLang = FileSettings.targetLanguage
        viewModelScope.launch(Dispatchers.IO) {
            val dao = TranslateDB.getInstance().getHistoryDao()
            if (collected) {
                val request = TranslateRequest()
                request.fromLang = fromLang
                request.toLang = toLang
                request.sourceText = fromText
                request.targetText = toText
                dao.insert(request)
            } else {
                // Uncollecting looks the record up by source text and language pair; if no record
                // matches, nothing is deleted.
                dao.find(fromText, fromLang, toLang)?.let { dao.delete(it) }
            }
        }
    }
}
