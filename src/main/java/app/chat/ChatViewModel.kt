/*
 * Holds the chat screen's state and starts the work behind it: the message list, one-shot UI
 * events, the loading text, and the current and target languages. Two timer jobs on MainScope
 * drive tips: startTipTimer cancels both and stores a new loading-indicator job in speakJob,
 * restartTipSchedule cancels translateJob and stores a new guide hint job there, and onCleared
 * cancels both. Sending, replaying, reloading and restarting each launch a job on
 * ToastUtils.appScope that gets this view model and reports back through its LiveData fields and
 * the companion's static helpers. checkLanguage restarts the chat only when the selected target
 * language has changed.
 */
package app.chat

import app.analytics.AnalyticsReporter
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.SpanClickAction
import com.bumptech.glide.d_2
import app.translate.FileSettings as LanguageManager
import app.translate.PrefStore as Prefs
import app.translate.ToastUtils
import app.config.AdConfig
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.dialog.SingleLiveEvent
import locale.LocaleHelper
import app.data2.ChatReply as TextContent
import tips.ChatTips

class ChatViewModel : ViewModel() {
    /**
     * Set true by showLocalTip before its tip job starts, and otherwise only through
     * setTipShowing.
     */
    var isTipShowing = false
    var speakJob: Job? = null
    /**
     * startTipTimer cancels this job as well as speakJob, so right after that call only the new
     * tip timer is live.
     */
    var translateJob: Job? = null
    var currentLang = ""
    var targetLang = ""
    val updateEvent = SingleLiveEvent<Any>()
    val actionEvent = SingleLiveEvent<Any>()
    val noticeEvent = SingleLiveEvent<Any>()
    /**
     * Never changed in place: addMessage always sets a new list, so observers get a fresh value on
     * each append.
     */
    val messages = MutableLiveData<List<BaseMessageItem>>()
    val guideVisible = SingleLiveEvent(false)
    val emptyState = SingleLiveEvent(false)
    var hasTipAction = true
    var lastInput: String = ""
    /**
     * showTip uses postValue, so it may be called from a background thread.
     */
    var loadingState = MutableLiveData("")
    val tipVisible = SingleLiveEvent(false)
    val guideFinished = SingleLiveEvent(false)
    val errorState = SingleLiveEvent(false)
    /**
     * Tip ids not yet shown since the last refill; showLocalTip removes one per call.
     */
    var tipIds: MutableList<Int> = ChatTips.ids.toMutableList()
    var tipsEnabled = true
    /**
     * Last non-empty text passed to sendText; while it is still empty, showNextTip uses local
     * tips.
     */
    private var inputText: String = ""
    /**
     * Counts both a null list (nothing loaded yet) and an empty list as empty.
     */
    val isMessagesEmpty: Boolean get() = messages.value == null || messages.value!!.isEmpty()
    /**
     * Reads false while the preference is unset; setSwitchOn writes the same key.
     */
    val isSwitchOn: Boolean get() = Prefs.getBoolean("JNZRVASwIu", false)

    val resourceContext: Context get() = AdConfig.appContext()
    fun setSwitchOn(value: Boolean) = Prefs.put(value, "JNZRVASwIu")

    // Builds the greeting message, translated from English into the chat language
    private suspend fun createWelcomeItem(lang: String): DirectionItem {
        val text = String.format(
            "I'm your Chat Mate (%s). Is there any specific area you want to focus on today?",
            languageName(lang)
        )
        // The greeting is built in English and then translated; currentLang becomes the item's
        // second language.
        val result = LanguageManager.translate(text, "en", lang, false)
        return DirectionItem(lang, currentLang, TextContent(result.text))
    }

    private fun hideTip() {
        // Stops a running tip timer before the tip is hidden.
        speakJob?.cancel()
        tipVisible.value = false
    }

    // Picks a random tip that has not been used since the list was last refilled
    private fun showLocalTip() {
        // Refills once every id has been used; with three ids, three calls show each one once in
        // random order and the fourth call refills.
        if (tipIds.isEmpty()) {
            tipIds = ChatTips.ids.toMutableList()
        }
        // nextInt throws for a bound of zero, so this needs ChatTips.ids to be non-empty after a
        // refill.
        val index = Random.nextInt(tipIds.size)
        val tipId = tipIds.removeAt(index)
        isTipShowing = true
        AnalyticsReporter.trackEventWithType("AT_Bot_tips_use", "local")
        ToastUtils.appScope.launch { TranslateLoadCoroutine(this@ChatViewModel, tipId)() }
    }

    private fun showRemoteTip() {
        ToastUtils.appScope.launch { ChatRequestCoroutine2(this@ChatViewModel)() }
    }

    private fun createHintItem(): TextItem {
        val context = AdConfig.appContext()
        val builder = SpannableStringBuilder()
        builder.append(context.getString(2131820592))
        // SpannedString copies the builder, so the item keeps a fixed text.
        return TextItem(currentLang, SpannedString(builder))
    }

    private fun addMessage(item: BaseMessageItem) {
        // A null list is treated as empty; setValue must run on the main thread.
        val list = messages.value?.toList() ?: emptyList()
        messages.setValue(buildList {
            addAll(list)
            add(item)
        })
    }

    /**
     * Posts the text, records whether the tip has an action (read back by isCanSpeak), then
     * restarts the tip timer, 6000 ms by default.
     */
    private fun showTip(text: String, action: Boolean = true, delayTime: Long = 6000L) {
        loadingState.postValue(text)
        hasTipAction = action
        startTipTimer(delayTime)
    }

    private fun createActionHintItem(): TextItem {
        val context = AdConfig.appContext()
        val builder = SpannableStringBuilder()
        builder.append(context.getString(2131820569))
        val string = context.getString(2131821002)
        val color = context.getColor(2131099767)
        d_2.h(builder, string, 0, true, color, SpanClickAction(this, 4), 18)
        return TextItem(currentLang, SpannedString(builder))
    }

    /**
     * True only when the int preference is exactly 1; an unset preference reads 0, so this is
     * false.
     */
    private fun isModeEnabled(): Boolean = Prefs.getInt("zsgjwlti", 0) == 1

    /**
     * Falls back to the default display name when the language has none.
     */
    private fun languageName(lang: String): String =
        LanguageManager.displayName(lang) ?: LanguageManager.defaultDisplayName()

    /**
     * Only the two timer jobs are cancelled here; jobs launched on ToastUtils.appScope are not
     * tied to this view model's lifetime.
     */
    override fun onCleared() {
        speakJob?.cancel()
        translateJob?.cancel()
        super.onCleared()
    }

    fun restartTipSchedule() {
        translateJob?.cancel()
        // A fresh MainScope on each call, so this job can only be reached through translateJob.
        translateJob = MainScope().launch { guideHintJob(this@ChatViewModel) }
    }

    fun initChat() {
        ToastUtils.appScope.launch { translationLoadJob(this@ChatViewModel) }
        restartTipSchedule()
    }

    fun showNextTip() {
        // Before any text has been sent, tips come from the local list; after that they come from
        // the remote request.
        if (inputText.isEmpty()) {
            showLocalTip()
        } else {
            showRemoteTip()
        }
    }

    fun getLocalizedString(lang: String, resId: Int): String? {
        // Null when the language has no locale code or no localized context is available.
        val code = LanguageManager.localeCode(lang)
        val context = if (code != null) LocaleHelper.localizedContext(code) else null
        return context?.getString(resId)
    }

    fun sendItem(item: BaseMessageItem) {
        // Callers must pass a ResultItem; any other subclass fails the cast inside the launched
        // coroutine.
        ToastUtils.appScope.launch { ConversationSetupCoroutine(this@ChatViewModel, item as ResultItem).run() }
    }

    fun sendText(text: String?, lang: String) {
        // Null or empty text is ignored and leaves inputText unchanged, so showNextTip keeps its
        // current branch.
        if (text.isNullOrEmpty()) {
            return
        }
        inputText = text
        ToastUtils.appScope.launch { ChatRequestCoroutine(lang, text, this@ChatViewModel) }
    }

    // Restarts the chat when the selected target language has changed
    fun checkLanguage() {
        // Example: if only the UI language changed, currentLang is updated but the chat is not
        // restarted; a restart needs a new selectedLang.
        val lang = LanguageManager.resolveLang(LocaleHelper.currentLanguage())
        if (currentLang == lang && targetLang == LanguageManager.selectedLang) {
            return
        }
        val oldTarget = targetLang
        currentLang = lang
        targetLang = LanguageManager.selectedLang
        if (targetLang != oldTarget) {
            AnalyticsReporter.trackEventWithType("AT_Bot_change_lang", "select")
            restartChat()
        }
    }

    fun hideGuides() {
        // Uses the same preference as isModeEnabled. Each event is reset only when it is true, so
        // no repeat false is emitted; the !! relies on both events starting false.
        if (Prefs.getInt("zsgjwlti", 0) == 1) {
            if (guideVisible.value!!) {
                guideVisible.value = false
            }
            if (guideFinished.value!!) {
                guideFinished.value = false
            }
        }
    }

    /**
     * Returns the Job so the caller can wait for it or cancel it.
     */
    fun loadMessages(): Job = ToastUtils.appScope.launch { ResponseWaitCoroutine(this@ChatViewModel) }

    // Translates an English string resource into the given language; null when it fails or is empty
    suspend fun translateString(lang: String, resId: Int): String? {
        // Reads the resource from an English context so the translation source is always English,
        // whatever the UI language.
        val context = LocaleHelper.localizedContext("en") ?: return null
        val string = context.getString(resId)
        val result = LanguageManager.translate(string, "en", lang, false)
        val text = result.text
        // Index 0 with non-empty text is success; index 0 with empty text, or any other index,
        // gives null.
        return if (result.index == 0 && text.isNotEmpty()) text else null
    }

    fun restartChat() {
        // Both steps run one after the other in the same coroutine.
        ToastUtils.appScope.launch { BackgroundTaskCoroutine(this@ChatViewModel); translationLoadJob(this@ChatViewModel) }
    }

    fun reloadChat() {
        ToastUtils.appScope.launch { TranslateTextCoroutine(this@ChatViewModel).run() }
    }

    fun startTipTimer(delayTime: Long = 6000L) {
        speakJob?.cancel()
        translateJob?.cancel()
        speakJob = MainScope().launch { LoadingIndicatorCoroutine(this@ChatViewModel, delayTime) }
    }

    /** The chat session's token: the server's last reply hands it on (setLastInput(viewModel, token)). */
    var token: String = ""

    // The names the chat screen and its jobs use for the members above.
    val statesA: SingleLiveEvent<Any> get() = updateEvent
    val tipsState: SingleLiveEvent<Any> get() = actionEvent
    val canSpeakState: SingleLiveEvent<Any> get() = noticeEvent
    val messagesState: MutableLiveData<List<BaseMessageItem>> get() = messages
    val guideVisibleState: SingleLiveEvent<Boolean> get() = guideVisible
    val guideFinishedState: SingleLiveEvent<Boolean> get() = guideFinished
    val isTipsEnabled: Boolean get() = tipsEnabled
    /**
     * Returns loadingState, the text posted by showTip, not inputText.
     */
    fun getInputText() = loadingState
    @JvmName("lastInputValue") fun getLastInput() = lastInput
    @JvmName("lastInputSet") fun setLastInput(value: String) { lastInput = value }
    @JvmName("currentLangValue") fun getCurrentLang() = currentLang
    @JvmName("targetLangValue") fun getTargetLang() = targetLang
    @JvmName("tipShowingSet") fun setTipShowing(value: Boolean) { isTipShowing = value }
    @JvmName("tipShowingValue") fun isTipShowing() = isTipShowing
    @JvmName("errorStateValue") fun getErrorState() = errorState
    @JvmName("emptyStateValue") fun getEmptyState() = emptyState
    @JvmName("tipsStateValue") fun getTipsState() = tipsState
    @JvmName("resourceContextValue") fun getResourceContext() = resourceContext
    fun chatLang() = targetLang
    /**
     * Returns the mode preference check, the same value as the companion's isConnected.
     */
    fun hasAuthToken() = isModeEnabled()
    fun isCanSpeak() = hasTipAction
    fun showTipWithDelay(text: String, action: Boolean = true) = showTip(text, action)
    fun resolveLocalizedText(lang: String, resId: Int) = getLocalizedString(lang, resId)
    fun sendMessage(text: String?, lang: String) = sendText(text, lang)
    /**
     * Sends text exactly as sendMessage does.
     */
    fun isTipShowing2(text: String?, lang: String) = sendText(text, lang)
    fun replayMessage(item: BaseMessageItem) = sendItem(item)
    fun refreshState() = checkLanguage()
    fun reloadTips() = hideGuides()
    fun handleTipClick() = showNextTip()
    fun refreshTips() = reloadChat()
    fun scheduleDelayed() = startTipTimer()
    fun clearChat() = restartChat()
    /**
     * When no tip timer has been started, this returns a new Job that is attached to no work.
     */
    fun pendingJob(): Job = speakJob ?: Job()
    fun onWaitFinished() = hideTip()

    companion object {
        @JvmStatic
        fun appendMessage(viewModel: ChatViewModel, item: BaseMessageItem) = viewModel.addMessage(item)

        @JvmStatic
        fun setLastInput(viewModel: ChatViewModel, token: String) {
            // Stores the session token; lastInput is left unchanged.
            viewModel.token = token
        }

        @JvmStatic
        fun tokenFor(viewModel: ChatViewModel) = viewModel.token

        @JvmStatic
        fun isConnected(viewModel: ChatViewModel) = viewModel.isModeEnabled()

        @JvmStatic
        fun buildTextItem(viewModel: ChatViewModel) = viewModel.createActionHintItem()

        @JvmStatic
        fun createErrorItem(viewModel: ChatViewModel) = viewModel.createHintItem()

        @JvmStatic
        suspend fun fetchTranslation(viewModel: ChatViewModel, lang: String) = viewModel.createWelcomeItem(lang)
    }
}
