/*
 * Exposes history save and delete plus language search to the UI, each run as a coroutine; null
 * requests are ignored.
 */
package app.speech

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.translate.SpeechLanguage
import app.translate.ToastUtils
import app.util2.TranslateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedList

class TranslateViewModel : ViewModel() {

    fun saveTranslation(item: TranslateRequest?) {
        if (item == null) {
            return
        }
        // Save and delete are launched in ToastUtils.appScope rather than viewModelScope, so they
        // are not cancelled when viewModelScope is cleared.
        ToastUtils.appScope.launch {
            LoadDatabaseCoroutine(item)()
        }
    }

    fun deleteTranslation(item: TranslateRequest?) {
        if (item == null) {
            return
        }
        ToastUtils.appScope.launch {
            deleteTranslationCoroutine(item)
        }
    }
    fun searchLanguages(isFrom: Boolean, filter: String, onResult: (ArrayList<SpeechLanguage>, LinkedList<String>) -> Unit) {
        // Search runs on Dispatchers.IO inside viewModelScope, so it is cancelled together with
        // the ViewModel.
        viewModelScope.launch(Dispatchers.IO) {
            searchLanguagesCoroutine(isFrom, filter, onResult)
        }
    }
}
