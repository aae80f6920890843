/*
 * Runs a conversation-translation screen. It wires click handlers and view-model observers to two
 * parallel panels, layoutNormal and layoutSplit, and shows the conversation list in one of them
 * according to a stored mode value. It also plays text through the shared text-to-speech holder in
 * SpeechManager and keeps a banner ad loaded on a roughly 20-second cycle. initView binds views
 * and adapters, initData subscribes to the view model and then calls load, and onResume refreshes
 * mode labels, language labels and the banner timer, in that order. Banner state is shared by
 * loadBanner, checkBannerRefresh and startBannerTimer through lastLoadTime, bannerRetry,
 * bannerEnabled, lastTapTime and keepAliveJob.
 */
package com.ai.language.open.translate.ui.conversation

import app.startup.AdManager as AdLoader
import app.analytics.AnalyticsReporter as AnalyticsTracker
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import ads.mediation.BaseAd as BannerAd
import app.camera.AdCallback as BannerLoadCallback
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.google.gson.reflect.TypeToken
import app.dialog.ConfirmDialog2 as TipDialog
import app.dialog.LoadingDialog
import app.chat.conversationKeepAliveJob
import app.chat.ConversationActionHandler as ConversationActions
import app.chat.ConversationAdapter
import app.chat.ClipboardCopyItem as ConversationItem
import app.chat.SpeechResultHandler as ConversationResultHandler
import app.chat.ConversationLambda as ConversationTasks
import app.chat.TranslateViewModel as ConversationViewModel
import app.chat.ScrollRunnable as ListCommitCallback
import app.chat.SpeechTranslateStarter as ModelChoiceCallback
import app.chat.ShakeAnimationCoroutine
import app.chat.ConversationAdapter as SplitConversationAdapter
import app.ui.binding.ConstraintPanelBinding as ActivityConversationBinding
import app.ui.ViewBoundsKt
import app.chat.*
import app.json.JsonCodec as GsonProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.statusbar.StatusBarUtils
import app.speech.ConfirmDialogFragment as TtsUnavailableDialog
import app.translate.AppHelper as AiModelHelper
import app.translate.GuidePrompter as AppState
import app.translate.RemoteConfigDefaults as FeatureGate
import app.translate.PrefStore as Prefs
import app.translate.FileSettings as SpeechManager
import app.translate.SpeechProgressListener as SpeechPlaybackCallback
import java.util.LinkedList

/**
 * Most view updates write to both layoutNormal and layoutSplit, so switching modes in updateLayout
 * shows current labels without another refresh. Companion functions take the activity as a
 * parameter so helper objects can call back into it.
 */
class ConversationActivity : BaseActivity<ActivityConversationBinding, ConversationViewModel>() {
    /**
     * The value is created only on first access. loadingDialog below exposes it as
     * Lazy<LoadingDialog> through an unchecked cast, so the value it produces has to be a
     * LoadingDialog for callers of that property.
     */
    val lazyHolder: Lazy<Any?> = lazy(ConversationTasks(1, this))
    /**
     * Passed as the language argument to viewModel.translate in onSpeechResult, and also read and
     * written through the targetLanguage property.
     */
    var speechLang = ""
    val conversationAdapter = ConversationAdapter(this)

    /**
     * elapsedRealtime of the last loadBanner call that reached AdLoader.showBanner. While it is 0,
     * the interval computed in checkBannerRefresh is 20000 minus the whole uptime, so it is
     * usually negative.
     */
    var lastLoadTime: Long = 0L
    /**
     * True whenever the last loadBanner call ended without a banner in hand or was deferred. It
     * lets checkBannerRefresh reload before the 20 seconds are up.
     */
    var bannerRetry = true
    /**
     * Set to false when the stored count check hides the banner, and back to true on a real load.
     * While it is false, checkBannerRefresh does not wait out the interval.
     */
    var bannerEnabled = true
    /**
     * Start time of the previous loadBanner call that got past the ad-showing check. It drives the
     * 500 ms debounce.
     */
    var lastTapTime: Long = 0L
    var bannerAd: BannerAd? = null
    /**
     * The single banner timer coroutine. startBannerTimer launches a new one only when this is
     * null or no longer active.
     */
    var keepAliveJob: Job? = null
    /**
     * Both split adapters receive the same list in showConversations; only their first constructor
     * argument differs.
     */
    val splitStartAdapter = SplitConversationAdapter(0, this)
    val splitEndAdapter = SplitConversationAdapter(1, this)

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0 and a null intent gives null. Both of these, and any other
        // unlisted value such as 3, fall through to "home".
        val from = intent?.getIntExtra("KEY_FROM", 0)
        val source = when (from) {
            1 -> "push"
            2 -> "stay"
            5 -> "touch"
            6 -> "widget"
            4 -> "QT"
            else -> "home"
        }
        AnalyticsTracker.logValue("AT_Conver_trans", source)
        // Clears the pause flag at start, because loadBanner returns early while it is set.
        AppState.bannerPaused = false
        // Must run before speak, which reads SpeechManager.tts and skips the rate and pitch
        // settings while it is null.
        SpeechManager.initTts(this)
        setStatusBarDarkMode(!ViewBoundsKt.isDarkMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))
        // Pads the title by the status bar height so it sits below the white status bar. Dark
        // status bar icons are requested only when the app is not in dark mode.
        binding!!.layoutTitle.setPadding(0, ViewBoundsKt.getStatusBarHeight(), 0, 0)

        ++AppState.conversationOpenCount
        AppState.conversationOpened = true
        // Each button gets a ConversationActions with its own integer code. Matching buttons in
        // the two panels use different codes, for example 18 for the split start language and 4
        // for the normal one.
        ViewBoundsKt.setOnClick(binding!!.ivBack, ConversationActions(14, this))
        ViewBoundsKt.setOnClick(binding!!.ivSetting, ConversationActions(15, this))
        ViewBoundsKt.setOnClick(binding!!.ivModel, ConversationActions(16, this))
        ViewBoundsKt.setOnClick(binding!!.ivDelete, ConversationActions(17, this))
        ViewBoundsKt.setOnClick(binding!!.layoutSplit.vLanguageStart, ConversationActions(18, this))
        ViewBoundsKt.setOnClick(binding!!.layoutSplit.vLanguageEnd, ConversationActions(19, this))
        ViewBoundsKt.setOnClick(binding!!.layoutSplit.ivMid, ConversationActions(20, this))
        ViewBoundsKt.setOnClick(binding!!.layoutSplit.ivSpeakStart, ConversationActions(21, this))
        ViewBoundsKt.setOnClick(binding!!.layoutSplit.ivSpeakEnd, ConversationActions(22, this))

        ViewBoundsKt.setOnClick(binding!!.layoutNormal.vLanguageStart, ConversationActions(4, this))
        ViewBoundsKt.setOnClick(binding!!.layoutNormal.vLanguageEnd, ConversationActions(5, this))
        ViewBoundsKt.setOnClick(binding!!.layoutNormal.ivMid, ConversationActions(6, this))
        ViewBoundsKt.setOnClick(binding!!.layoutNormal.tvClear, ConversationActions(7, this))
        ViewBoundsKt.setOnClick(binding!!.layoutNormal.ivSpeakStart, ConversationActions(8, this))
        ViewBoundsKt.setOnClick(binding!!.layoutNormal.ivSpeakEnd, ConversationActions(9, this))

        ViewBoundsKt.setOnClick(binding!!.layoutNormal.aiSwitcher, ConversationActions(11, this))
        ViewBoundsKt.setOnClick(binding!!.layoutSplit.aiSwitcher, ConversationActions(13, this))

        // The AI switcher is replaced by a placeholder while the AI model is not available
        if (Prefs.getBoolean("nrieothqj", true) && !AiModelHelper.isAvailable(BaseApplication.getInstance())) {
            binding!!.layoutNormal.aiPlaceholder.visibility = View.VISIBLE
            binding!!.layoutNormal.aiSwitcher.visibility = View.GONE
            binding!!.layoutSplit.aiPlaceholder.visibility = View.VISIBLE
            binding!!.layoutSplit.aiSwitcher.visibility = View.GONE
        } else {
            binding!!.layoutNormal.aiSwitcher.visibility = View.VISIBLE
            binding!!.layoutNormal.aiPlaceholder.visibility = View.GONE
            binding!!.layoutSplit.aiSwitcher.visibility = View.VISIBLE
            binding!!.layoutSplit.aiPlaceholder.visibility = View.GONE
        }

        // Each adapter is attached once here. updateLayout then picks the visible panel and feeds
        // it the current list.
        binding!!.layoutNormal.rvList.adapter = conversationAdapter
        binding!!.layoutSplit.rvList.adapter = splitStartAdapter
        binding!!.layoutSplit.rvList2.adapter = splitEndAdapter
        updateLayout()
        // The flag is stored before the coroutine is launched, so later initView calls read true
        // and skip the animation. Running it in lifecycleScope ties it to this activity's
        // lifetime.
        if (!Prefs.getBoolean("LmNBoRebcw", false)) {
            Prefs.put(true, "LmNBoRebcw")
            lifecycleScope.launch { ShakeAnimationCoroutine(this@ConversationActivity) }
        }
    }

    override fun initData() {
        // The four observers use handler codes 0 to 3. They are registered before load() so the
        // values it produces reach them.
        viewModel!!.result.observe(
            this,
            Observer(
                ConversationActions(0, this)
            )
        )
        viewModel!!.speechResult.observe(
            this,
            Observer(
                ConversationActions(1, this)
            )
        )
        viewModel!!.translationTrigger.observe(
            this,
            Observer(
                ConversationActions(2, this)
            )
        )
        viewModel!!.allConversations.observe(
            this,
            Observer(
                ConversationActions(3, this)
            )
        )
        viewModel!!.load()
    }

    /**
     * Called from onResume and after swapLanguages. Both panels are relabelled from SpeechManager
     * before the view model is told the languages changed.
     */
    fun updateLanguageLabels() {
        binding!!.layoutSplit.tvLanguageStart.text = SpeechManager.sourceLanguageName()
        binding!!.layoutSplit.tvLanguageEnd.text = SpeechManager.targetLanguageName()
        binding!!.layoutNormal.tvLanguageStart.text = SpeechManager.sourceLanguageName()
        binding!!.layoutNormal.tvLanguageEnd.text = SpeechManager.targetLanguageName()
        binding!!.layoutNormal.tvSpeakStart.text = SpeechManager.sourceLanguageName()
        binding!!.layoutNormal.tvSpeakEnd.text = SpeechManager.targetLanguageName()
        viewModel!!.onLanguagesChanged()
    }

    /**
     * With translated true, the target text and language are used; otherwise the source ones are.
     * If the chosen text is null, the method returns without touching any playback already
     * running.
     */
    fun playItem(item: ConversationItem?, playIcon: AnimationDrawable?, translated: Boolean) {
        if (item == null) return
        val conversation = item.conversation
        val text: String
        val language: String?
        if (translated) {
            text = conversation.targetText ?: return
            language = conversation.targetLanguage
        } else {
            text = conversation.sourceText ?: return
            language = conversation.sourceLanguage
        }
        speak(text, language, playIcon)
    }

    /**
     * Rate and pitch are read from preferences and raised to at least 0.01, so a stored 0 or a
     * negative value becomes 0.01. They are applied even when the tap only stops playback.
     */
    fun speak(text: String, language: String?, playIcon: AnimationDrawable?) {
        val tts: TextToSpeech? = SpeechManager.tts
        if (tts != null) {
            tts.setSpeechRate(Math.max(0.01f, Prefs.getFloat("hUvZUpOGPQ", 1.0f)))
            tts.setPitch(Math.max(0.01f, Prefs.getFloat("ngEHrNeVwr", 1.0f)))
        }
        if (SpeechManager.isLanguageSupported(language)) {
            // A running animation means this item is already playing, so the tap stops it
            if (playIcon?.isRunning == true) {
                SpeechManager.stop()
            } else {
                SpeechManager.speak(text, language, SpeechPlaybackCallback(this, playIcon))
            }
        } else {
            // An unsupported language opens the dialog instead of speaking, and any current
            // playback is not stopped.
            TtsUnavailableDialog().show(supportFragmentManager, "")
        }
    }

    /**
     * The interval is 20000 ms minus the time since the last load. Example: last load 15000 ms ago
     * gives 5000; with the timer running, a banner held and the banner enabled, the method returns
     * and the existing timer keeps counting. With bannerRetry set, it cancels the timer, reloads
     * at once and recomputes the interval, about 20000 if the load went through. A cancelled job
     * reports inactive, so startBannerTimer then launches a fresh timer. Without a running timer,
     * no load happens here and only a timer is started. Errors are swallowed.
     */
    fun checkBannerRefresh() {
        try {
            val t = SystemClock.elapsedRealtime()
            var interval = 20000L - (t - lastLoadTime)
            if (keepAliveJob?.isActive == true) {
                if (interval > 0L && !bannerRetry && bannerEnabled) return
                keepAliveJob?.cancel(null)
                loadBanner(false, false)
                interval = 20000L - (SystemClock.elapsedRealtime() - lastLoadTime)
            }
            startBannerTimer(interval)
        } catch (_: Throwable) {
        }
    }

    /**
     * The checks run in a fixed order: hidden by the stored count, ad already showing, debounce,
     * translucent window, paused. Only a call that passes all of them loads. Every early return
     * except the first only syncs the banner views with whether bannerAd is set, and most also
     * mark bannerRetry.
     */
    fun loadBanner(reload: Boolean, flag: Boolean) {
        try {
            if (isActivityDestroyed()) return
            // A positive stored value hides the banner and disables it without touching the timer.
            // Every later call hides it again while that value stays positive.
            if (Prefs.getInt("zsgjwlti", 0) > 0) {
                binding!!.rlBanner.visibility = View.GONE
                binding!!.vBannerLine.visibility = View.GONE
                bannerEnabled = false
                return
            }
            if (BaseApplication.isAdShowing) {
                val ready = bannerAd != null
                binding!!.rlBanner.visibility = if (ready) View.VISIBLE else View.GONE
                binding!!.vBannerLine.visibility = if (ready) View.VISIBLE else View.GONE
                bannerRetry = true
                return
            }
            // Calls less than 500 ms apart only refresh the visibility
            val currentTap = SystemClock.elapsedRealtime()
            val delta = currentTap - lastTapTime
            val skipReload = delta in 1..499
            lastTapTime = currentTap
            if (skipReload) {
                val ready = bannerAd != null
                binding!!.rlBanner.visibility = if (ready) View.VISIBLE else View.GONE
                binding!!.vBannerLine.visibility = if (ready) View.VISIBLE else View.GONE
                return
            }
            if (this.isTranslucent()) {
                val ready = bannerAd != null
                binding!!.rlBanner.visibility = if (ready) View.VISIBLE else View.GONE
                binding!!.vBannerLine.visibility = if (ready) View.VISIBLE else View.GONE
                bannerRetry = true
                return
            }
            if (AppState.bannerPaused) {
                val ready = bannerAd != null
                binding!!.rlBanner.visibility = if (ready) View.VISIBLE else View.GONE
                binding!!.vBannerLine.visibility = if (ready) View.VISIBLE else View.GONE
                bannerRetry = true
                return
            }
            bannerRetry = false
            // The time of the previous load is handed to the callback, and lastLoadTime is moved
            // before the request so the 20-second window starts now.
            val previousLoad = lastLoadTime
            lastLoadTime = SystemClock.elapsedRealtime()
            binding!!.rlBanner.visibility = View.VISIBLE
            binding!!.vBannerLine.visibility = View.VISIBLE
            bannerEnabled = true
            val managers = AdLoader.showBanner(
                activity = this,
                container = binding!!.rlBanner,
                scene = "AT_Conver_banner",
                forceReload = reload,
                callback = BannerLoadCallback(this, previousLoad, 3)
            )
            // A null result keeps the earlier bannerAd, so success can be true from a previously
            // loaded banner.
            managers?.let { bannerAd = it }
            val success = bannerAd != null
            binding!!.rlBanner.visibility = if (success) View.VISIBLE else View.GONE
            binding!!.vBannerLine.visibility = if (success) View.VISIBLE else View.GONE
            bannerRetry = !success
        } catch (_: Throwable) {
        }
    }

    /**
     * toReload is passed through unchanged and may be negative. Because the job lives in
     * lifecycleScope, it ends when the activity is destroyed.
     */
    fun startBannerTimer(toReload: Long) {
        if (keepAliveJob?.isActive != true) {
            keepAliveJob = this@ConversationActivity.lifecycleScope
                .launch { conversationKeepAliveJob(this, toReload, this@ConversationActivity) }
        }
    }

    fun updateModeViews() {
        // A saved 2 is rewritten to 0 and persisted when FeatureGate.isRestricted() is true.
        // Values 0, 1 and 2 set the same label and icon on both panels; any other value leaves the
        // views as they were.
        val saved = Prefs.getInt("nXvqISirWE", 0)
        val last = if (saved == 2 && FeatureGate.isRestricted()) {
            Prefs.put(0, "nXvqISirWE")
            0
        } else saved
        when (last) {
            0 -> {
                binding!!.layoutNormal.tvMode.setText(R.string.common_dialogue)
                binding!!.layoutSplit.tvMode.setText(R.string.common_dialogue)
                binding!!.layoutNormal.ivMode.setImageResource(R.drawable.ic_common_dialogue)
                binding!!.layoutSplit.ivMode.setImageResource(R.drawable.ic_common_dialogue)
            }

            1 -> {
                binding!!.layoutNormal.tvMode.setText(R.string.conversation)
                binding!!.layoutSplit.tvMode.setText(R.string.conversation)
                binding!!.layoutNormal.ivMode.setImageResource(R.drawable.ic_conversation)
                binding!!.layoutSplit.ivMode.setImageResource(R.drawable.ic_conversation)
            }

            2 -> {
                binding!!.layoutNormal.tvMode.setText(R.string.split_screen)
                binding!!.layoutSplit.tvMode.setText(R.string.split_screen)
                binding!!.layoutNormal.ivMode.setImageResource(R.drawable.ic_split_screen)
                binding!!.layoutSplit.ivMode.setImageResource(R.drawable.ic_split_screen)
            }

            else -> return
        }
    }

    /**
     * Visibility is set on both panels whatever the mode. Only the adapters of the active mode get
     * the new list, and updateLayout resubmits the current list whenever the mode is applied.
     */
    fun showConversations(list: List<ConversationItem>) {
        if (isActivityDestroyed()) return
        val empty = list.isEmpty()
        // A layout value of 1 means split mode, and only then is the delete icon shown, and only
        // when there are items. The stored default is 2, which gives the normal layout.
        if (Prefs.getInt("iHZIIoqwUz", 2) == 1) {
            binding!!.ivDelete.visibility = if (!empty) View.VISIBLE else View.GONE
        } else {
            binding!!.ivDelete.visibility = View.GONE
        }
        binding!!.layoutSplit.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding!!.layoutSplit.tvEmpty2.visibility = if (empty) View.VISIBLE else View.GONE
        binding!!.layoutSplit.rvList.visibility = if (!empty) View.VISIBLE else View.GONE
        binding!!.layoutSplit.rvList2.visibility = if (!empty) View.VISIBLE else View.GONE
        binding!!.layoutNormal.llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding!!.layoutNormal.tvClear.visibility = if (!empty) View.VISIBLE else View.GONE
        binding!!.layoutNormal.rvList.visibility = if (!empty) View.VISIBLE else View.GONE


        if (Prefs.getInt("iHZIIoqwUz", 2) == 1) {
            // Each adapter gets its own ListCommitCallback with a distinct code, 0 or 1 for the
            // split lists and 2 for the normal list.
            val startCallback = ListCommitCallback(
                this, list,
                0
            )
            splitStartAdapter.submitList(list, startCallback)
            val callback = ListCommitCallback(
                this, list, 1
            )
            splitEndAdapter.submitList(list, callback)
        } else {
            val callback = ListCommitCallback(
                this, list,
                2
            )
            conversationAdapter.submitList(list, callback)
        }
    }

    fun updateLayout() {
        if (Prefs.getInt("iHZIIoqwUz", 2) == 1) {
            // In split mode the bottom bar is INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            binding!!.layoutBottom.visibility = View.INVISIBLE
            binding!!.layoutSplit.root.visibility = View.VISIBLE
            binding!!.layoutNormal.root.visibility = View.GONE
            binding!!.ivModel.setImageResource(2131231280)
        } else {
            binding!!.layoutBottom.visibility = View.VISIBLE
            binding!!.layoutSplit.root.visibility = View.GONE
            binding!!.layoutNormal.root.visibility = View.VISIBLE
            binding!!.ivModel.setImageResource(2131231279)
        }
        // A null list, for example before the view model's first emission, is shown as the empty
        // state.
        val list = viewModel!!.allConversations.value
        showConversations(list ?: emptyList())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever the result code. A ConversationResultHandler with
        // code 1 receives what SpeechManager extracts.
        SpeechManager.handleResult(
            requestCode, data,
                ConversationResultHandler(
                    this, 1
                )
        )
    }

    override fun onDestroy() {
        // Releases the banner before the base class tears down. keepAliveJob needs no cancel here
        // because lifecycleScope ends it.
        bannerAd?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Mode labels and language labels are refreshed before the banner check, so stored changes
        // made on other screens show up on return.
        updateModeViews()
        updateLanguageLabels()
        checkBannerRefresh()
    }

    override fun onStop() {
        super.onStop()
        // Stopping in onStop means speech does not continue once the screen is no longer visible.
        SpeechManager.stop()
    }


    // The names the app/chat helpers use for the members above.
    var targetLanguage: String
        get() = speechLang
        set(value) { speechLang = value }
    /**
     * Writing this moves lastLoadTime and so shifts the 20-second window used by
     * checkBannerRefresh.
     */
    var lastRequestTime: Long
        get() = lastLoadTime
        set(value) { lastLoadTime = value }
    /**
     * Reads and writes bannerRetry directly; isBusy below returns the same field.
     */
    var bannerShown: Boolean
        get() = bannerRetry
        set(value) { bannerRetry = value }
    val isBusy: Boolean get() = bannerRetry
    @Suppress("UNCHECKED_CAST")
    val loadingDialog: Lazy<LoadingDialog> get() = lazyHolder as Lazy<LoadingDialog>
    /**
     * These three members all delegate to playItem with the same arguments.
     */
    fun playItemAudio(item: ConversationItem?, playIcon: AnimationDrawable?, translated: Boolean) = playItem(item, playIcon, translated)
    fun playMessage(item: ConversationItem?, playIcon: AnimationDrawable?, translated: Boolean) = playItem(item, playIcon, translated)
    fun playVoice(item: ConversationItem?, playIcon: AnimationDrawable?, translated: Boolean) = playItem(item, playIcon, translated)
    /**
     * An index of 0 does nothing, because onModelChosen returns early for it.
     */
    fun applyLanguageIndex(index: Int) = onModelChosen(index, this)
    fun refreshLanguages() = updateModeViews()
    fun updateModeUi() = updateLayout()
    fun updateLanguageList(list: List<ConversationItem>) = showConversations(list)
    /**
     * Runs the banner refresh check and does nothing else.
     */
    fun onClearRequested() = checkBannerRefresh()
    /**
     * runCallback becomes loadBanner's reload argument, which is passed on as forceReload.
     */
    fun updateState(runCallback: Boolean, scrollToEnd: Boolean) = loadBanner(runCallback, scrollToEnd)

    companion object {

        @JvmStatic
        fun showPermissionDialog(activity: ConversationActivity) {
            val dialogFragment = TipDialog()
            dialogFragment.setContent(R.string.microphone_permission, R.string.microphone_permission_des)
            // The confirm action is a ConversationTasks with code 2, built on the given activity
            // rather than on a captured one.
            dialogFragment.onConfirm = ConversationTasks(2, activity)
            dialogFragment.show(activity.supportFragmentManager)
        }

        @JvmStatic
        fun requestModel(i: Int, activity: ConversationActivity) {
            // The request passes false and a ModelChoiceCallback carrying the index i.
            AiModelHelper.requestAccess(
                activity, false, ModelChoiceCallback(i, activity)
            )
        }

        @JvmStatic
        fun onModelChosen(i: Int, activity: ConversationActivity) {
            if (i == 0) return
            val sj = if (!activity.viewModel!!.isFunctionMode()) "result" else "function"
            when (i) {
                1 -> AnalyticsTracker.logValue("AT_GPT_on_conver", sj)
                2 -> AnalyticsTracker.logValue("AT_DS_on_conver", sj)
                else -> {}
            }
            activity.viewModel!!.applyModel()
        }

        @JvmStatic
        fun swapLanguages(activity: ConversationActivity) {
            // The old source is kept before the source is changed, so the swap does not lose it.
            val lanFrom = SpeechManager.sourceLanguage
            SpeechManager.changeSourceLanguage(SpeechManager.targetLanguage)
            SpeechManager.changeTargetLanguage(lanFrom)
            activity.updateLanguageLabels()
            val sss = Prefs.getString("vAUtlthXXk", null)
            // Without a stored list, a one-item list is built from the new language. Example:
            // after the swap the source is fr, so the text is [fr].
            val saveLanList = sss ?: ("[" + SpeechManager.sourceLanguage + "]")
            // The two lists are parsed in separate try blocks. A parse failure, or a parsed null
            // rejected by list!!, is printed and skips only that list's save.
            try {
                val list = GsonProvider.gson().fromJson<LinkedList<String>>(
                    saveLanList,
                    object : TypeToken<LinkedList<String>>() {}.type
                )
                SpeechManager.saveRecentLanguages(
                    list!!,
                    SpeechManager.sourceLanguage,
                    true
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val st = Prefs.getString("QQcttMsFeq", null)
            val saveLanListTo = st ?: ("[" + SpeechManager.targetLanguage + "]")

            try {
                val list = GsonProvider.gson().fromJson<LinkedList<String>>(
                    saveLanListTo,
                    object : TypeToken<LinkedList<String>>() {}.type
                )
                SpeechManager.saveRecentLanguages(
                    list!!,
                    SpeechManager.targetLanguage,
                    false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** The speech input request code (SpeechManager.handleResult answers to it). */
        @JvmField
        val REQUEST_CODE = SpeechManager.speechRequestCode

        @JvmStatic
        fun handleSpeechResult(activity: ConversationActivity, s: String?) = onSpeechResult(activity, s)

        @JvmStatic
        fun onSpeechResult(activity: ConversationActivity, s: String?) {
            // A null or empty result is ignored without logging. Otherwise the success event is
            // logged and the text is translated with speechLang.
            if (!s.isNullOrEmpty()) {
                AnalyticsTracker.log("AT_Conver_trans_s2t_sus", null)
                activity.viewModel!!.translate(s, activity.speechLang)
            }
        }

    }

}
