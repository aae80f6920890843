/*
 * Holds the chat translation screen's state: the applied source and target languages, LiveData for
 * results and the message list, and flags kept in PrefStore. Work is launched on
 * CoroutineLauncher.scope rather than viewModelScope, and each job body lives in a top-level
 * function that receives this ViewModel. refreshLanguages is the main path: it syncs the languages
 * from FileSettings, starts two prefetch jobs, and resends the last message when the language it
 * depends on changed. The block at the end exposes the same members under the names other callers
 * use.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialog.SingleLiveEvent
import app.language2.LanguageManager
import app.coroutine.AppScope as CoroutineLauncher
import app.translate.FileSettings
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import app.translate.LanguageText as LsDb
import com.ai.language.open.translate.R
import com.ai.language.open.translate.db.TranslateDB
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.util2.TranslationRecord
import dao.PhraseDao

class TranslateViewModel : ViewModel() {
    private val sourceKey = "nXvqISirWE"
    private val targetKey = "jcHjhYaifk"

    /**
     * If sourceKey is stored, its int decides: 1 gives true, 2 gives true only when
     * isDsChooseEnabled is false, and any other value gives false. Otherwise the Boolean under
     * targetKey decides, defaulting to false. For example, sourceKey = 2 with isDsChooseEnabled
     * true yields false.
     */
    private fun checkEligibility() : Boolean {
        fun callback() : Boolean = if (PrefStore.containsKey(sourceKey)) {
            when (PrefStore.getInt(sourceKey, 0)) {
                1 -> true
                2 -> !RemoteConfigDefaults.isDsChooseEnabled()
                else -> false
            }
        } else {
            PrefStore.containsKey(targetKey) && PrefStore.getBoolean(targetKey, false)
        }
        return  callback()
    }

    /**
     * Writes the targetKey flag, which checkEligibility consults only when sourceKey is absent.
     */
    private fun saveFlag(flag: Boolean) {
        PrefStore.put(flag, targetKey)
    }

    /**
     * These hold the languages last applied by refreshLanguages and are compared there to detect a
     * change.
     */
    var sourceLang: String = ""
    var targetLang: String = ""
    val sourceLiveData = MutableLiveData<String>()
    val targetLiveData = MutableLiveData<String>()
    val recordList = SingleLiveEvent<Boolean>()

    /**
     * Looked up through TranslateDB.getInstance() on every call; no reference is cached.
     */
    private fun historyDao() = TranslateDB.getInstance().getPhraseDao()

    val messages = MutableLiveData<List<ClipboardCopyItem>>()

    val translateResult = MutableLiveData<LsDb>()

    /**
     * Both jobs start at once on the same string resource, and nothing orders them relative to
     * each other.
     */
    private fun launchPrefetchJobs() {
        CoroutineLauncher.scope.launch { translateAndShowJob(R.string.picture_translation) }
        CoroutineLauncher.scope.launch { translateAndShowAltJob(R.string.picture_translation) }
    }

    /**
     * Reads resId's English text through an "en" context and translates it from en to lang. It
     * returns null when no context can be made, when translated.index is nonzero, or when the
     * translated text is empty. For example, index 0 with empty text gives null.
     */
    suspend fun translateResString(lang: String, resId: Int): String? {
        val source = "en"
        val target = lang
        val engContext = LanguageManager.createLocalizedContext("en") ?: return null
        val text = engContext.getString(resId)
        val translated = FileSettings.translate(text, source, target, false)
        val finalText = if (translated.index == 0 && translated.text.isNotEmpty()) {
            translated.text
        } else {
            null
        }
        return finalText
    }

    fun translateText(text: String?, lang: String) {
        // Null or empty text starts no job; otherwise the save runs asynchronously and this
        // returns at once.
        if (text.isNullOrEmpty()) return

        CoroutineLauncher.scope.launch { saveTranslationJob(lang, text) }
    }


    fun refreshLanguages() {
        val source = FileSettings.currentSource
        val target = FileSettings.currentTarget
        if (sourceLang == source && targetLang == target) return

        // The previous values are captured before being overwritten, so the role check below can
        // tell which side changed.
        val oldSource = sourceLang
        val oldTarget = targetLang


        // ---------- 1. 更新当前配置 ----------
        sourceLang = source
        targetLang = target

        // Prefetch starts on a change to either side, even when no message list exists yet.
        launchPrefetchJobs()

        // ---------- 3. 刷新列表 ----------
        val list = messages.value ?: return

        // A role 0 last message depends on the target language, any other role on the source.
        // Only a change on that side resends. An empty list counts as unchanged.
        val modeChanged = list.lastOrNull()?.let { item ->
            val clipboard = item.entity
            // Example: the last message has role 0 and only the source language changed, so
            // modeChanged is false and nothing is resent.
            when (clipboard.role) {
                0 -> targetLang != oldTarget
                else -> sourceLang != oldSource
            }
        } ?: false

        if (modeChanged) retryFirstPending()


    }

    fun loadHistory() {
        CoroutineLauncher.scope.launch { loadHistoryJob() }
    }

    /**
     * True for both a null and an empty list.
     */
    fun hasNoMessages() = messages.value.isNullOrEmpty()

    fun refreshHistory() {
        CoroutineLauncher.scope.launch { refreshHistoryJob() }
    }

    /**
     * Returns null if resolveLocale gives null or no localized context can be created for the
     * resolved locale.
     */
    fun getStringForLang(lang: String, resId: Int): String? {
        val finalTargetLang = FileSettings.resolveLocale(lang)

        val localizedContext = finalTargetLang?.let {
            LanguageManager.createLocalizedContext(it)
        }

        return localizedContext?.getString(resId)
    }

    /**
     * Works on a copy of the message list: it removes the last item and hands that item to the job
     * with the remaining items. For example, with three items, item 3 is resent with rest holding
     * items 1 and 2. A null or empty list, or a null sourceText, launches nothing.
     */
    fun retryFirstPending() {
        val snapshot =
            messages.value
                ?.toMutableList()
                ?: return

        if (snapshot.isEmpty()) return
        val last = snapshot.removeAt(snapshot.lastIndex)

        val lastItem = last.entity

        val text = lastItem.sourceText ?: return
        val role = lastItem.role
        CoroutineLauncher.scope.launch { saveConversationJob(lastItem, role, text, snapshot) }

    }

    /**
     * The voice flag is stored under a fixed literal key and defaults to false when unset.
     */
    fun isVoiceEnabled(): Boolean =
        PrefStore.getBoolean("JNZRVASwIu", false)

    fun setVoiceEnabled(enabled: Boolean) {
        PrefStore.put(enabled, "JNZRVASwIu")
    }

    // The bodies of the jobs launched above, in their own files.
    private suspend fun translateAndShowJob(resId: Int) = translateAndShow(this, resId)
    private suspend fun translateAndShowAltJob(resId: Int) = translateAndShowAlt(this, resId)
    private suspend fun saveTranslationJob(lang: String, text: String) = SaveTranslationCoroutine(this, lang, text).run()
    private suspend fun saveConversationJob(item: TranslationRecord, role: Int, text: String, rest: List<Any>) =
        saveConversation(this, item, role, text, rest)
    private suspend fun loadHistoryJob() = historyLoader(this)
    /**
     * An extension on CoroutineScope, so TransactionLambda receives the scope the job was launched
     * in.
     */
    private suspend fun CoroutineScope.refreshHistoryJob() = TransactionLambda(this@TranslateViewModel).invoke(this)

    // The names the conversation screen and the jobs use for the members above.
    val result: MutableLiveData<String> get() = sourceLiveData
    val speechResult: MutableLiveData<String> get() = targetLiveData
    val translationTrigger: SingleLiveEvent<Boolean> get() = recordList
    val allConversations: MutableLiveData<List<ClipboardCopyItem>> get() = messages
    val messagesLiveData: MutableLiveData<List<ClipboardCopyItem>> get() = messages
    /**
     * Each read calls historyDao() again instead of storing the DAO.
     */
    val historyDao: PhraseDao get() = historyDao()
    fun load() = loadHistory()
    fun onLanguagesChanged() = refreshLanguages()
    fun translate(text: String?, lang: String) = translateText(text, lang)
    fun isFunctionMode() = hasNoMessages()
    fun applyModel() = retryFirstPending()
    fun clearMessages() = refreshHistory()
    fun isReady() = checkEligibility()
    fun sourceKeyOf() = sourceKey
    fun historyDaoOf() = historyDao()
    @JvmName("sourceLangValue") fun getSourceLang() = sourceLang
    @JvmName("targetLangValue") fun getTargetLang() = targetLang
    @JvmName("recordListValue") fun getRecordList() = recordList
    @JvmName("sourceLiveDataValue") fun getSourceLiveData() = sourceLiveData
    @JvmName("targetLiveDataValue") fun getTargetLiveData() = targetLiveData

    /**
     * Static entry points for Java callers; they can reach the private sourceKey and historyDao
     * from inside the class.
     */
    companion object {
        @JvmStatic
        fun isReady(viewModel: TranslateViewModel) = viewModel.isReady()

        @JvmStatic
        fun sourceKeyOf(viewModel: TranslateViewModel) = viewModel.sourceKey

        @JvmStatic
        fun historyDaoOf(viewModel: TranslateViewModel) = viewModel.historyDao()
    }
}
