/*
 * Builds the topic rows for a page in the current language pair and saves or removes each row's
 * translation in history. loadTopic reads the page's string ids and all history on a background
 * scope, then creates items and publishes them on the main thread. saveItem toggles one item's
 * history entry.
 */
package app.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.AdConfig
import app.language2.LanguageManager
import app.translate.FileSettings
import app.translate.ToastUtils
import app.util2.TranslateRequest
import com.ai.language.open.translate.db.TranslateDB
import app.phrase.PhraseTopics as PageRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopicViewModel : ViewModel() {

    /**
     * This single flag is shared by every TopicItem this model creates.
     */
    val loading = MutableLiveData(false)
    val topics = MutableLiveData<List<TopicItem>>()

    /**
     * These start empty, so the first loadTopic call with a non-empty language pair always loads.
     */
    var languageCode = ""
    var targetLanguage = ""

    fun saveItem(item: TopicItem?) {
        if (item == null) return
        ToastUtils.scope
            .launch {
                val dao = TranslateDB
                    .getInstance()
                    .getHistoryDao()
                // A non-null selection means the item is already saved, so this call deletes it.
                // Otherwise a new request is built from the item's language pair, topic text and
                // current title.
                val isNewer = item.selection.value != null
                val selection = item.selection.value
                    ?: TranslateRequest().also {
                        it.fromLang = item.languageCode
                        it.toLang = item.targetLanguage
                        it.sourceText = AdConfig
                            .getContext()
                            .getString(item.topicId)
                        it.targetText = item.title.value
                    }
                if (isNewer) {
                    dao.delete(selection)
                    withContext(Dispatchers.Main, ResetStateCoroutine(item, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    // The new row id is stored on the request before it becomes the item's
                    // selection.
                    val id = dao.insert(selection)
                    selection.id = id
                    withContext(Dispatchers.Main, SetStateCoroutine(item, selection, null) as suspend CoroutineScope.() -> Unit)
                }
            }
    }

    fun loadTopic(topicId: Int) {
        val languageCode = FileSettings
            .getLanguageCode(LanguageManager.getSelectedLanguage())
        // Rows reload only when the language pair changes. A call with another topicId but the
        // same pair returns here.
        if (this.languageCode == languageCode
            && this.targetLanguage == FileSettings.targetLanguage
        ) {
            // 语言未变化，不做处理
            return
        }
        // These are set before launching so that items built in the coroutine copy the new pair.
        this.languageCode = languageCode
        this.targetLanguage = FileSettings.targetLanguage
        ToastUtils.scope
            .launch {
                // Failures are swallowed, leaving topics unchanged.
                runCatching {
                    // For an unknown topicId the coroutine ends without an update, yet the
                    // language fields are already set, so a later call with the same pair returns
                    // early.
                    val page = PageRegistry.pages[topicId] ?: return@launch
                    val questionIds = page.list
                    val selections = TranslateDB
                        .getInstance()
                        .getHistoryDao()
                        .getAll()
                    withContext(Dispatchers.Main) {
                        val topics = questionIds.map {
                            TopicItem(owner = this@TopicViewModel, topicId = it)
                        }.onEach { item ->
                            val question = AdConfig.getContext().getString(item.topicId)
                            // This takes the first history entry whose source text equals the
                            // topic string. If two entries share that text, only the first
                            // returned by getAll is used.
                            item.selection.value = selections.firstOrNull {
                                it.sourceText == question
                            }
                        }
                        this@TopicViewModel.topics.value = topics
                    }
                }
            }
    }
}
