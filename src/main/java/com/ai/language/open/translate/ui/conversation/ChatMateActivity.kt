/*
 * Runs a chat screen with a message list, text and voice input, speech playback of messages, and a
 * bottom banner ad that refreshes on a timer. initView wires every button, the back callbacks, the
 * text watcher and the insets listener to ChatMateAction or sibling handler classes, each given an
 * integer code. initData connects the view model's LiveData to ChatMateAction the same way.
 * onResume calls refreshBanner, which decides whether to keep the running refresh job or reload
 * through loadBanner and start a new job. The banner code shares lastRequestTime, lastBannerTime,
 * bannerHidden, bannerVisible, banner and refreshJob.
 */
package com.ai.language.open.translate.ui.conversation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import app.analytics.AnalyticsReporter
import app.camera.AdCallback
import app.chat.BackPressHandler
import app.chat.BaseMessageItem
import app.chat.ChatMateAction
import app.chat.runChatMateRefresh
import app.chat.ChatMessageAdapter
import app.chat.ChatPollingCoroutine
import app.chat.ChatViewModel
import app.chat.ConfirmDialog
import app.chat.FunctionObserverWrapper
import app.chat.InsetsListener
import app.chat.MultiTextWatcher
import app.chat.ChatMateSetupAction as SignInHandlerJob
import app.chat.SpeechResultHandler
import app.scope.CoroutineScopes
import app.speech.ConfirmDialogFragment
import app.startup.AdManager
import app.statusbar.StatusBarUtils
import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.translate.SpeechProgressListener
import app.ui.isDarkMode
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import app.ui.binding.SearchListBinding
import app.ui.binding.SpreadImageBinding
import app.chat.*
import app.dialog.LoadingDialog
import android.animation.ValueAnimator
import ads.mediation.BaseAd
import com.bumptech.glide.c_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatMateActivity : BaseActivity<SearchListBinding, ChatViewModel>() {

    /**
     * Built on first access by SignInHandlerJob with code 0; if the returned object is not a
     * SpreadImageBinding, that first access throws ClassCastException.
     */
    val adHelper: SpreadImageBinding by lazy { SignInHandlerJob(this, 0).invoke() as SpreadImageBinding }
    val getSessionHolder = lazy { SignInHandlerJob(this, 2).invoke() as LoadingDialog }
    val adsLazy = lazy { SignInHandlerJob(this, 6).invoke() as ValueAnimator }

    /**
     * Delegates to the same Lazy as getSessionHolder, so both give the one LoadingDialog instance
     * created on first read.
     */
    @ChatMateType
    val sessionType by getSessionHolder
    var isInputMode = false
    var bannerVisible = true
    var bannerHidden = true
    var banner: BaseAd? = null
    /**
     * Elapsed-realtime of the last banner request actually sent; at 0 the first computed delay is
     * strongly negative.
     */
    var lastRequestTime = 0L
    /**
     * Time of the last loadBanner attempt of any kind, used only to drop repeats within 500 ms.
     */
    var lastBannerTime = 0L
    var refreshJob: Job? = null

    /**
     * Keeps a refresh cycle of 20000 ms measured from lastRequestTime. For example, a request 5000
     * ms ago gives delayTime 15000. A running job is kept only while time remains and the banner
     * is shown; otherwise the job is cancelled, the banner is reloaded and the delay is
     * recomputed.
     */
    fun refreshBanner() {
        runCatching {
            var delayTime = 20000L - (SystemClock.elapsedRealtime() - lastRequestTime)

            if (refreshJob?.isActive == true) {
                // 未到刷新时间且横幅正在显示时，保留当前的定时任务
                if (delayTime > 0L && !bannerHidden && bannerVisible) return

                refreshJob?.cancel(null)
                loadBanner(isRefresh = false, isResume = false)
                // Recomputed because loadBanner may have moved lastRequestTime; after a real
                // request the delay is close to 20000.
                delayTime = 20000L - (SystemClock.elapsedRealtime() - lastRequestTime)
            }

            scheduleRefresh(delayTime)

        }.onFailure {
            // Any exception in the block is caught here and the refresh simply stops for this
            // call.
            it.message
        }
    }

    /**
     * Starts a job only when none is active, so repeated calls never stack refresh coroutines;
     * lifecycleScope cancels the job when the activity is destroyed.
     */
    fun scheduleRefresh(delayTime: Long){
        val isActive = refreshJob?.isActive == true
        if (!isActive) {
            refreshJob = lifecycleScope.launch { runChatMateRefresh(delayTime) }
        }
    }

    // The names ChatMateAction, ChatPollingCoroutine and BackPressHandler use for the members of this screen.
    val adBinding: SpreadImageBinding get() = adHelper
    val bannerAd: BaseAd? get() = banner
    var bannerPending = false
    /**
     * Exposes the view model to helper classes outside the activity.
     */
    fun getBaseViewModel() = viewModel
    fun onUnitEvent() = showSubscriptionPopup()
    /** The rows the list shows now (ChatMateAction scrolls so the newest are in view). */
    val visibleChatItem: Int get() = binding.recyclerView.childCount

    val adsObserver by adsLazy

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatMateActivity::class.java))
        }

        @JvmStatic
        fun getBinding(activity: ChatMateActivity) = activity.binding

        @JvmStatic
        fun getViewModel(activity: ChatMateActivity) = activity.viewModel

        @JvmStatic
        fun onSpeechResult(activity: ChatMateActivity, text: String?) = activity.onSpeechResult(text)

        /**
         * Same target as onSpeechResult above.
         */
        @JvmStatic
        fun handleSpeechResult(activity: ChatMateActivity, text: String?) = activity.onSpeechResult(text)
    }

    var isSpeaking = false
    val messageAdapter = ChatMessageAdapter(this)
    /**
     * Sent to the view model with each recognized phrase.
     */
    var targetLanguage: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handed over regardless of requestCode or resultCode.
        FileSettings.handleActivityResult(requestCode, data, SpeechResultHandler(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.getIntExtra("KEY_FROM", 0)

        AnalyticsReporter.trackEvent("AT_Bot_page_enter", null)
        FileSettings.initialize(this)
        setStatusBarDarkMode(isDarkMode().not())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))

        binding.toolbarLayout.setPadding(0, statusBarHeight(), 0, 0)

        // OnBackPressedDispatcher calls the most recently added enabled callback first, so handler
        // 0 below takes precedence over this one.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 1))

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 0))

        // Each code selects which action ChatMateAction runs: codes 6 to 17 serve clicks here, and
        // 0 to 5 serve the observers in initData.
        binding.ivBack.setSafeClickListener(ChatMateAction(this, 10))
        binding.ivSetting.setSafeClickListener(ChatMateAction(this, 11))
        binding.vLanguageEnd.setSafeClickListener(ChatMateAction(this, 12))
        binding.tvClear.setSafeClickListener(ChatMateAction(this, 13))
        binding.ivInputSwitch.setSafeClickListener(ChatMateAction(this, 14))
        binding.ivSpeakSwitch.setSafeClickListener(ChatMateAction(this, 15))

        binding.ivInputSend.setSafeClickListener(ChatMateAction(this, 16))
        binding.ivSpeakMic.setSafeClickListener(ChatMateAction(this, 17))
        binding.ivSpeakTip.setSafeClickListener(ChatMateAction(this, 6))
        binding.ivInputTip.setSafeClickListener(ChatMateAction(this, 7))

        binding.ivTipVoice.setSafeClickListener(ChatMateAction(this, 8))

        binding.ivTipTrans.setSafeClickListener(ChatMateAction(this, 9))

        binding.edtInput.addTextChangedListener(MultiTextWatcher(this, 0))

        // The polling loop runs in lifecycleScope and ends when the activity is destroyed.
        lifecycleScope.launch { ChatPollingCoroutine(this@ChatMateActivity).run(this) }

        binding.recyclerView.adapter = messageAdapter
        CoroutineScopes.setInsetsListener(this, InsetsListener(this, 0))
    }

    /**
     * Clears isSpeaking even for null or empty text; only non-empty text is reported and sent on.
     */
    fun onSpeechResult(text: String?) {
        isSpeaking = false

        if (!text.isNullOrEmpty()) {

            AnalyticsReporter.trackEvent("AT_Bot_trans_s2t_sus", null)
            AnalyticsReporter.trackEventWithArg("AT_Bot_enter_content", "vocal")

            c_2.v()
            viewModel.isTipShowing2(text, targetLanguage)
        }
    }

    /**
     * A null item is ignored; the message is spoken in its own source language.
     */
    fun playMessage(item: BaseMessageItem?, anim: AnimationDrawable?) {
        item ?: return
        speakText(
            item.getText().toString(), item.getSourceLang(), anim
        )
    }

    override fun onResume() {
        super.onResume()
        val languageLabel = FileSettings.getLanguageLabel()
        binding.subtitleText.text = languageLabel
        // The view model refreshes before the banner check, and the banner runs last.
        viewModel.refreshState()
        viewModel.reloadTips()
        refreshBanner()
    }

    /**
     * Returns the current guideVisibleState and shows the popup when it is true; a null value
     * makes the cast throw.
     */
    fun ensureSubscribed(): Boolean {
        if(viewModel.guideVisibleState.value as Boolean){
            showSubscriptionPopup()
        }
        return (viewModel.guideVisibleState.value as Boolean)
    }

    fun showSubscriptionPopup() {
        AnalyticsReporter.trackEvent("AT_Bot_sub_popup", null)
        ConfirmDialog(this).apply {
            // SignInHandlerJob with code 5 handles the dialog's click.
            setClickListener(SignInHandlerJob(this@ChatMateActivity, 5))
        }.show()
    }

    override fun initData() {
        viewModel.statesA.observe(this, FunctionObserverWrapper(0, ChatMateAction(this, 0)))
        viewModel.tipsState.observe(this, FunctionObserverWrapper(0, ChatMateAction(this, 1)))
        viewModel.canSpeakState.observe(this, FunctionObserverWrapper(0, ChatMateAction(this, 2)))

        viewModel.messagesState.observe(this, FunctionObserverWrapper(0, ChatMateAction(this, 3)))

        viewModel.loadingState.observe(this, FunctionObserverWrapper(0, ChatMateAction(this, 4)))

        viewModel.tipVisible.observe(this, FunctionObserverWrapper(0, ChatMateAction(this, 5)))
    }


    override fun onStop() {
        super.onStop()
        // Stops any playback so speech does not continue once the screen is hidden.
        FileSettings.stopSpeaking()
    }

    fun speakText(text: String, label: String, anim: AnimationDrawable?) {
        FileSettings.tts?.apply {
            // Rate and pitch default to 1 and are floored at 0.01, so a stored 0 or a negative
            // value reaches the engine as 0.01.
            val speed = PrefStore.getFloat("hUvZUpOGPQ", 1f).coerceAtLeast(0.01f)
            val pitch = PrefStore.getFloat("ngEHrNeVwr", 1f).coerceAtLeast(0.01f)
            setSpeechRate(speed)
            setPitch(pitch)
        }
        if (FileSettings.isVoiceAvailable(label)) {
            // A running animation means this message is already playing, so a second tap acts as
            // stop.
            if (anim?.isRunning == true) {
                // 动画运行中时关闭语音
                FileSettings.stopSpeaking()
            } else {
                // 只有在动画未运行时才播放语音
                FileSettings.speak(
                    text,
                    label,
                    SpeechProgressListener(this, anim)
                )
            }
        } else {
            // Shown when no voice is available for the language.
            ConfirmDialogFragment().show(supportFragmentManager, "")
        }
    }


    /**
     * Chooses, in this order: a nonzero stored flag hides the banner area; a reported launch marks
     * it hidden; then a duplicate, paused or guide check; only otherwise is an ad requested.
     */
    fun loadBanner(isRefresh: Boolean, isResume: Boolean) {
        runCatching {

            // This return leaves loadBanner itself, because runCatching is inline.
            if (isActivityDestroyed()) return

            when {
                (PrefStore.getInt("zsgjwlti", 0) > 0) -> {
                    binding.rlBanner.isVisible = false
                    binding.vBannerLine.isVisible = false
                    bannerVisible = false
                }
                BaseApplication.isLaunchReported -> {
                    bannerHidden = true
                }

                // 其余：按条件请求
                else -> {
                    val now = SystemClock.elapsedRealtime()
                    // 500 毫秒内的重复请求直接忽略
                    val isDoubleRequest = (now - lastBannerTime) in 1..<500
                    // Updated even for dropped calls, so calls every 300 ms keep being dropped.
                    lastBannerTime = now

                    when {
                        isDoubleRequest -> return
                        paused -> bannerHidden = true
                        GuidePrompter.isInitialized -> bannerHidden = true
                        else -> {
                            bannerHidden = false
                            // The time before this request is passed to AdCallback with code 2.
                            val previousRequestTime = lastRequestTime
                            lastRequestTime = SystemClock.elapsedRealtime()
                            binding.rlBanner.isVisible = true
                            binding.vBannerLine.isVisible = true
                            bannerVisible = true
                            AdManager.showBanner(
                                activity            = this@ChatMateActivity,
                                container           = binding.rlBanner,
                                scene               = "Bot_banner",
                                forceReload         = isRefresh,
                                callback            = AdCallback(this@ChatMateActivity, previousRequestTime, 2)
                            )?.let { it.also { ad -> banner = ad } }


                            // Visibility follows banner, not just this call's result, so a
                            // previously loaded ad keeps the area shown.
                            binding.rlBanner.isVisible = (banner != null)
                            binding.vBannerLine.isVisible = (banner != null)
                            bannerHidden = (banner == null)
                        }
                    }
                }
            }
        }.onFailure {
            it.message
        }
    }

}
