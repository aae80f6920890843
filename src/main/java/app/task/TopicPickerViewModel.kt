/*
 * Exposes the source and target languages from FileSettings and publishes the phrase topic list to
 * observers.
 */
package app.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.translate.FileSettings
import app.translate.ToastUtils
import app.phrase.PhraseTopics as PageRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicPickerViewModel : ViewModel() {

    /**
     * This is read from FileSettings on each access rather than cached.
     */
    val sourceLanguage: String
        get() = FileSettings.sourceLanguage

    val defaultLanguage: String
        get() = FileSettings.targetLanguage

    val items = MutableLiveData<List<PhraseItem>>()

    fun refresh() {
        ToastUtils.scope.launch {
            val list = PageRegistry.items
            // The list is read on ToastUtils.scope's dispatcher, then handed to a
            // PublishItemsCoroutine that runs on the main thread.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, PublishItemsCoroutine(this@TopicPickerViewModel, list, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
