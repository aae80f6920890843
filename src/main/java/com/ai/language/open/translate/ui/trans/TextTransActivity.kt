/*
 * Runs a text-translation screen through three states held in `state` (INPUT, TRANSLATE and
 * RESULT), with applyState switching the binding's views, input enablement, history chips and "did
 * you mean" link for each. initView sets up the status bar, numbered TextTransClickHandler
 * listeners, the text watcher and the keyboard listener; initData then observes resultTrigger,
 * enters INPUT and reads the launch intent, and onNewIntent reads a replacing intent the same way.
 * Languages resolve from per-screen fromLang/toLang overrides over defaultFromLang/defaultToLang,
 * which are mirrored into FileSettings and four label views. translate checks
 * TranslationManager.canTranslate before handing off to a dialog-or-run action. Banner ads are
 * requested by loadBanner and re-timed from onResume through a job kept in translateJob.
 */
package com.ai.language.open.translate.ui.trans

import app.camera.AdCallback
import app.startup.AdManager
import app.analytics.AnalyticsReporter
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.q0_2
import androidx.lifecycle.MutableLiveData
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.bumptech.glide.d_2
import app.translate.AppHelper
import app.translate.FileSettings
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import app.translate.ToastUtils
import app.translate.TranslationManager
import app.scope.CoroutineScopes as AppScopes
import app.coroutines.BackgroundDispatchers
import kotlinx.coroutines.Job as LaunchedJob
import app.ui.binding.TranslateScreenBinding
import app.json.JsonCodec
import app.callbacks.CaseLambda
import app.launcher.CoroutineLauncher
import ads.mediation.BaseAd
import app.chat.FunctionObserverWrapper as ObserverAdapter
import app.statusbar.StatusBarUtils
import app.ads3.RandomTextPicker
import app.speech.AdCacheLoadTask
import app.speech.focusInputCoroutine
import app.speech.InputFocusListener
import app.speech.InputTextWatcher
import app.speech.KeyboardHeightListener
import app.speech.LinkedStringListToken
import app.speech.LinkedStringListToken2
import app.speech.LoadHistoryCoroutine
import app.speech.LoadingPollJob
import app.speech.PasteClipboardJob
import app.speech.StartFromExtraJob
import app.speech.TextTransActionLambda as TextTransAction
import app.speech.TextTransClickHandler
import app.speech.TransActionLambda as TranslateStartAction
import app.speech.TranslateViewModel
import app.scope.CoroutineScopes
import app.ui.getStatusBarHeight
import app.ui.isLightTheme
import app.ui.setClickListener
import app.ui.onDebounceClick as setDebounceClickListener
import java.util.LinkedList

class TextTransActivity : BaseActivity<TranslateScreenBinding, TranslateViewModel>() {

    /**
     * Assigned in initView and replaced in onNewIntent; readIntentExtras reads every extra from
     * it, so it must be set before that runs or the lateinit access throws.
     */
    lateinit var startIntent: Intent
    /**
     * Holds the last non-null ad returned by AdManager.showBanner; a failed later request keeps
     * the older one. Its presence decides whether emptyStateLayout and topDivider are shown, and
     * it is destroyed in onDestroy.
     */
    var bannerAd: BaseAd? = null
    /**
     * elapsedRealtime of the last real banner request; onResume subtracts the time since then from
     * 20000 ms to get the wait passed to LoadingPollJob.
     */
    var lastBannerRequestTime: Long = 0L
    /**
     * Observed in initData through ObserverAdapter with TextTransClickHandler variant 0;
     * onActivityResult sets it to null to fire that observer.
     */
    @JvmField val resultTrigger = MutableLiveData<Any?>()
    var inputText: String = ""
    @JvmField var playingText: String = ""
    /**
     * When set and different from the effective source language, RESULT shows it as a clickable
     * suggestion in targetLabel.
     */
    var suggestedLang: String? = null
    /**
     * Null means "use defaultFromLang"; overwritten by every readIntentExtras call, so an intent
     * without the extra clears it.
     */
    var fromLang: String? = null
    var toLang: String? = null
    var promptTag: String? = null
    /**
     * Only applyState changes this; updateInputVisibility does nothing unless it is INPUT, and
     * onActivityResult re-triggers only in RESULT.
     */
    @JvmField var state = AdCacheLoadTask.INPUT
    var hasPendingVoice = false
    /**
     * Set when a speech result arrives and cleared on entering INPUT; in RESULT it picks
     * overlayFrame over frameE.
     */
    var fromVoice = false
    /**
     * Passed as the skipAnimation flag when INPUT refreshes the input-area views.
     */
    @JvmField var showResultArea = false
    /**
     * Snapshots of FileSettings taken at construction; swapLanguages and onActivityResult keep
     * them in step with FileSettings.
     */
    var defaultFromLang: String = FileSettings.defaultFromLang
    var defaultToLang: String = FileSettings.defaultToLang
    /**
     * Same key literal that updatePlayOptionIcon reads and writes directly.
     */
    val prefKey = "diHbkWtwgD"

    val inputWatcher = InputTextWatcher(this)
    var lastClickTime: Long = 0L
    /**
     * Holds the LoadingPollJob launched in onResume; isActive on it decides whether onResume
     * keeps, cancels or relaunches the poll.
     */
    var translateJob: LaunchedJob? = null
    var activeIndex = -1
    /**
     * loadBanner sets this false while a request goes ahead and true when it is skipped or returns
     * no ad; onResume restarts its poll when it is true.
     */
    var focusOnNavigate = true
    /**
     * Cleared when the banner is switched off by the stored int flag, set again on a real request;
     * onResume needs it true to leave a running poll alone.
     */
    var miniApiReported = true
    /**
     * Timestamp for loadBanner's own 500 ms repeat window, separate from lastBannerRequestTime.
     */
    var lastTranslateApiTime: Long = 0L

    /**
     * Returns the screen to an empty, focused input with the keyboard up and the view state back
     * at INPUT.
     */
    fun resetInput() {
        if (isActivityDestroyed()) return

        // Ignore repeated clicks within 500 ms
        val now = SystemClock.elapsedRealtime()
        // Example: last click at 10000 ms, now 10300 ms, delta 300, so the click is dropped. A
        // delta of 0 is not dropped because the window starts at 1. lastClickTime is updated even
        // for dropped clicks, so a steady run of quick taps keeps being ignored until a 500 ms gap
        // appears.
        val delta = now - lastClickTime
        val tooSoon = 1L <= delta && delta < 500L
        lastClickTime = now
        if (tooSoon) return

        // activeIndex is put back to initialIndex (-1) before the text is cleared and focus and
        // keyboard are restored.
        if (activeIndex == -1 || activeIndex != initialIndex) {
            activeIndex = initialIndex
            binding.inputEditText.setText("")
            binding.inputEditText.requestFocus()
            CoroutineScopes.showKeyboard(binding.inputEditText)
            applyState(AdCacheLoadTask.INPUT)
        }
    }

    /**
     * Drops back to INPUT, empties the input and forgets promptTag, then refocuses the input in a
     * coroutine on the main scope.
     */
    fun clearInput() {
        if (isActivityDestroyed()) return

        // applyState runs while the old text is still in the field, so its icon and history choice
        // reflects that text, not the cleared one.
        applyState(AdCacheLoadTask.INPUT)
        binding.inputEditText.setText("")
        promptTag = null
        CoroutineLauncher.launch(
            AppScopes.mainScope(),
            null,
            0,
            3
        ) { focusInputCoroutine(this@TextTransActivity) }
    }

    /**
     * Three outcomes: hide every history element; with the stored boolean set, show the history
     * title and favorite icon; otherwise show translateContainer filled with random sample texts.
     */
    fun setHistoryVisible(show: Boolean) {
        binding.apply {
            if (!show) {
                historyTitleText.visibility = View.GONE
                iconFavorite.visibility = View.GONE
                translateContainer.visibility = View.GONE
            } else if (PrefStore.getBoolean("fOevbXjIpc", false)) {
                translateContainer.visibility = View.GONE
                historyTitleText.visibility = View.VISIBLE
                iconFavorite.visibility = View.VISIBLE
            } else {
                translateContainer.visibility = View.VISIBLE
                historyTitleText.visibility = View.GONE
                iconFavorite.visibility = View.GONE

                val node = translateContainer
                val availableCount = node.childCount
                // One text is asked for per child view, so each TextView child can get its own
                // sample.
                val pickedTexts = RandomTextPicker.pickRandomTexts(availableCount)

                val views = CoroutineScopes.getChildren(node).iterator()
                val texts = pickedTexts.iterator()

                // Pairs children and texts in order and stops when either runs out. A non-TextView
                // child is skipped without using up a text, so the next TextView gets that text.
                while (views.hasNext() && texts.hasNext()) {
                    val child = views.next() as? TextView ?: continue
                    val text = texts.next()
                    child.text = text
                    // Each chip carries its own text into CaseLambda variant 15 and ignores repeat
                    // taps within 500 ms.
                    child.setDebounceClickListener(500L, CaseLambda(15, this@TextTransActivity, text))
                }

            }
        }
    }

    /**
     * Acts only in INPUT and picks visibilities for statusText, subtitleText, overlayFrame,
     * iconSearch and bottomDivider from whether the input is empty and from skipAnimation.
     */
    fun updateInputVisibility(skipAnimation: Boolean) {
        if (state != AdCacheLoadTask.INPUT) return

        val text = binding.inputEditText.text

        // The `!!` throws if the field ever reports null text.
        if (text!!.isEmpty()) {
            binding.statusText.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE

            // Empty input with skipAnimation shows iconSearch and bottomDivider and returns;
            // without it overlayFrame is shown and the code falls through to hide bottomDivider.
            if (skipAnimation) {
                binding.overlayFrame.visibility = View.GONE
                binding.iconSearch.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE
                return
            } else {
                binding.overlayFrame.visibility = View.VISIBLE
                binding.iconSearch.visibility = View.GONE
            }
        } else {
            binding.overlayFrame.visibility = View.GONE
            binding.iconSearch.visibility = View.GONE

            // Non-empty input with skipAnimation shows subtitleText and the divider; without it
            // statusText is shown instead and the divider is hidden below.
            if (skipAnimation) {
                binding.statusText.visibility = View.GONE
                binding.subtitleText.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.VISIBLE
                return
            } else {
                binding.statusText.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.GONE
            }
        }

        // Reached only when skipAnimation is false, in both the empty and the non-empty case.
        binding.bottomDivider.visibility = View.GONE
    }

    /**
     * Single place that moves between INPUT, TRANSLATE and RESULT; each branch sets `state` and
     * the full set of views it cares about, and a destroyed activity is left untouched.
     */
    fun applyState(newState: AdCacheLoadTask) {
        if (isActivityDestroyed()) return

        if (newState == AdCacheLoadTask.INPUT) {
            fromVoice = false
            state = AdCacheLoadTask.INPUT

            binding.inputEditText.isEnabled = true
            binding.frameE.visibility = View.GONE
            binding.contentLayoutTop.visibility = View.GONE
            binding.errorText.text = ""
            binding.iconMore.visibility = View.GONE
            binding.dividerView.visibility = View.INVISIBLE
            binding.panelC.visibility = View.GONE

            // With the stored flag on (default true) and no network, panelD replaces panelB;
            // RESULT applies the same rule.
            if (PrefStore.getBoolean("nrieothqj", true)
                && !AppHelper.isNetworkAvailable(BaseApplication.getAppContext())
            ) {
                binding.panelD.visibility = View.VISIBLE
                binding.panelB.visibility = View.GONE
            } else {
                binding.panelB.visibility = View.VISIBLE
                binding.panelD.visibility = View.GONE
            }

            binding.panelA.visibility = View.GONE
            binding.hintText.visibility = View.GONE
            binding.targetLabel.visibility = View.GONE
            binding.frameE.visibility = View.GONE

            // With text present the mic, help and swap icons show and history hides; an empty
            // field hides the icons and shows history or sample chips.
            if (binding.inputEditText.text!!.isNotEmpty()) {
                binding.iconMic.visibility = View.VISIBLE
                binding.iconHelp.visibility = View.VISIBLE
                binding.iconSwap.visibility = View.VISIBLE
                setHistoryVisible(false)
            } else {
                binding.iconMic.visibility = View.GONE
                binding.iconHelp.visibility = View.GONE
                binding.iconSwap.visibility = View.GONE
                setHistoryVisible(true)
            }

            // Re-enables the six controls that TRANSLATE disables.
            listOf<View>(
                binding.frameA, binding.frameB, binding.frameD,
                binding.frameC, binding.iconLanguage, binding.iconDelete
            ).forEach { it.isEnabled = true }

            updateInputVisibility(showResultArea)

        } else if (newState == AdCacheLoadTask.TRANSLATE) {
            state = AdCacheLoadTask.TRANSLATE
            setHistoryVisible(false)
            binding.panelA.visibility = View.GONE
            binding.hintText.visibility = View.GONE
            // While translating the input is locked and focus moves to panelF, so the field cannot
            // be edited mid-request.
            binding.inputEditText.isEnabled = false
            binding.panelF.requestFocus()
            binding.statusText.isEnabled = false
            binding.statusText.visibility = View.VISIBLE
            binding.frameE.visibility = View.GONE
            binding.subtitleText.visibility = View.GONE
            binding.iconSwap.visibility = View.INVISIBLE
            binding.overlayFrame.visibility = View.GONE
            binding.iconSearch.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
            binding.dividerView.visibility = View.VISIBLE
            binding.panelB.visibility = View.GONE
            binding.panelD.visibility = View.GONE
            binding.contentLayoutTop.visibility = View.INVISIBLE
            binding.scrollContainer.isEnabled = false
            // The loading animation started here is stopped only by the RESULT branch.
            binding.loadingAnimation.apply {
                playAnimation()
            }

            // Same six controls as INPUT, disabled so languages and input cannot change during a
            // request.
            listOf<View>(
                binding.frameA, binding.frameB, binding.frameD,
                binding.frameC, binding.iconLanguage, binding.iconDelete
            ).forEach { it.isEnabled = false }

        } else if (newState == AdCacheLoadTask.RESULT) {
            listOf<View>(
                binding.frameA, binding.frameB, binding.frameD,
                binding.frameC, binding.iconLanguage, binding.iconDelete
            ).forEach { it.isEnabled = true }

            binding.panelC.visibility = View.GONE
            binding.loadingAnimation.apply {
                cancelAnimation()
            }

            GuidePrompter.showAutoDefaultLangDialog = true
            state = AdCacheLoadTask.RESULT
            binding.statusText.visibility = View.GONE
            binding.statusText.isEnabled = true
            binding.inputEditText.isEnabled = true
            binding.iconSwap.visibility = View.VISIBLE
            binding.contentLayoutTop.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE

            // Speech input shows overlayFrame; typed input shows frameE and iconSearch instead.
            if (this.fromVoice) {
                binding.overlayFrame.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.GONE
                binding.frameE.visibility = View.GONE
            } else {
                binding.frameE.visibility = View.VISIBLE
                binding.bottomDivider.visibility = View.GONE
                binding.iconSearch.visibility = View.VISIBLE
            }

            binding.contentLayoutMiddle.visibility = View.VISIBLE
            binding.contentLayoutBottom.visibility = View.GONE
            binding.resultText.visibility = View.VISIBLE
            binding.iconMore.visibility = View.VISIBLE
            setHistoryVisible(false)

            if (PrefStore.getBoolean("nrieothqj", true)
                && !AppHelper.isNetworkAvailable(BaseApplication.getAppContext())
            ) {
                binding.panelD.visibility = View.VISIBLE
                binding.panelB.visibility = View.GONE
            } else {
                binding.panelB.visibility = View.VISIBLE
                binding.panelD.visibility = View.GONE
            }

            binding.dividerView.y
            binding.scrollContainer.height / 2

            // Reloads history on the background dispatcher within the lifecycle scope every time
            // RESULT is entered.
            CoroutineLauncher.launch(
                CoroutineScopes.getLifecycleScope(this),
                BackgroundDispatchers.background,
                0,
                LoadHistoryCoroutine(this, null),
                2
            )

            // The label is set only when suggestedLang is non-null. It is hidden when
            // suggestedLang equals the effective source, and left as it was when the language has
            // no name. Example: source "en" with suggestedLang "fr" shows the did_you_mean text
            // with fr's name, passed to d_2.h with color_0099FF and a TextTransAction carrying
            // "fr".
            if (!isActivityDestroyed()) {
                val suggestedLang = suggestedLang
                if (suggestedLang != null) {
                    if (effectiveFromLang() != suggestedLang) {
                        val langName = FileSettings.getLanguageName(suggestedLang)
                        if (langName != null) {
                            val prompt = getString(R.string.did_you_mean, langName)
                            binding.targetLabel.apply {
                                visibility = View.VISIBLE
                                // LinkMovementMethod lets the clickable span in this label receive
                                // taps.
                                movementMethod = LinkMovementMethod.getInstance()

                                val ssb = SpannableStringBuilder()
                                ssb.append(prompt)
                                d_2.h(
                                    ssb, langName, 0, false,
                                    this@TextTransActivity.getColor(R.color.color_0099FF),
                                    TextTransAction(this@TextTransActivity, suggestedLang, 0),
                                    22
                                )
                                text = SpannedString(ssb)
                            }
                        }
                    } else {
                        binding.targetLabel.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun getFromLangName(): String? = FileSettings.getLanguageName(effectiveFromLang())

    /**
     * Each side falls back on its own. With fromLang "de" and toLang null this gives "de" and
     * defaultToLang, whereas translate would use both defaults.
     */
    fun effectiveFromLang(): String = this.fromLang ?: this.defaultFromLang

    fun effectiveToLang(): String = this.toLang ?: this.defaultToLang

    fun getToLangName(): String? = FileSettings.getLanguageName(effectiveToLang())

    /**
     * With no overrides the saved defaults are swapped and written to FileSettings; otherwise only
     * the overrides swap, so fromLang "de" and toLang null become null and "de". Labels, shown
     * result text and recent-language lists are then updated.
     */
    fun swapLanguages() {
        val defaultFrom = FileSettings.defaultFromLang
        val tempFrom = this.fromLang

        if (tempFrom == null && this.toLang == null) {
            val swapFrom = FileSettings.defaultToLang
            defaultFromLang = swapFrom
            defaultToLang = defaultFrom
            FileSettings.setDefaultFromLang(swapFrom)
            FileSettings.setDefaultToLang(defaultFrom)
        } else {
            fromLang = this.toLang
            toLang = tempFrom
        }

        updateLanguageLabels()

        binding.hintText.visibility = View.GONE
        binding.panelA.visibility = View.GONE

        // When the result area is shown, the input and errorText exchange contents so the old
        // result becomes the new input.
        if (binding.contentLayoutTop.visibility == View.VISIBLE) {
            val previousSource = binding.inputEditText.text.toString()
            binding.inputEditText.setText(binding.errorText.text)
            binding.errorText.text = previousSource
        }

        // Stored recent-language lists, falling back to a list holding only the current language
        val fromJson = PrefStore.getString("vAUtlthXXk", null) ?: "[" + effectiveFromLang() + "]"
        try {
            // A null parse result makes `!!` throw; the exception is printed and caught, so that
            // list is simply not updated. The third argument is true for the source list and false
            // for the target list.
            val list = JsonCodec.get().fromJson(fromJson, LinkedStringListToken().type) as LinkedList<String>?
            FileSettings.updateRecentLanguages(list!!, effectiveFromLang(), true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val toJson = PrefStore.getString("QQcttMsFeq", null) ?: "[" + effectiveToLang() + "]"
        try {
            val list = JsonCodec.get().fromJson(toJson, LinkedStringListToken2().type) as LinkedList<String>?
            FileSettings.updateRecentLanguages(list!!, effectiveToLang(), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads languages, prompt tag and pre-filled text from startIntent. An auto-translate request
     * with text returns early; otherwise it schedules the clipboard job and then starts voice
     * input or clicks the footer and moves the caret.
     */
    fun readIntentExtras() {
        fromLang = startIntent.getStringExtra("KEY_FROM_LANG")
        toLang = startIntent.getStringExtra("KEY_TO_LANG")
        promptTag = startIntent.getStringExtra("KEY_PROMPT_TAG")

        // The source name goes to targetLanguageText and translateButtonText, the target name to
        // sourceLanguageText and charCountText, each falling back on the default names.
        binding.targetLanguageText.text = getFromLangName() ?: FileSettings.getDefaultFromName()
        binding.sourceLanguageText.text = getToLangName() ?: FileSettings.getDefaultToName()

        binding.translateButtonText.text = getFromLangName() ?: FileSettings.getDefaultFromName()
        binding.charCountText.text = getToLangName() ?: FileSettings.getDefaultToName()

        FileSettings.getDefaultFromName()

        val preInput = startIntent.getStringExtra("KEY_PRE_INPUT")

        if (preInput != null) {
            binding.inputEditText.setText(preInput)

            // Returning here skips the clipboard job, voice start and caret placement below.
            if (startIntent.getBooleanExtra("KEY_AUTO_TRANS", false)) {
                translate()
                return
            }
        }

        val autoPaste = startIntent.getBooleanExtra("KEY_PASTE", false)

        // A paste was asked for but no pre-filled text came with it, so a toast reports it.
        if (autoPaste) {
            if (preInput == null || preInput.isEmpty()) {
                ToastUtils.show(this, R.string.paste_empty)
            }
        }

        CoroutineLauncher.launch(
            CoroutineScopes.getLifecycleScope(this),
            null,
            0,
            3
        ) { PasteClipboardJob(this@TextTransActivity).run() }

        val startVoice = startIntent.getBooleanExtra("KEY_START_LISTEN", false)

        // Voice input starts from a main-scope job; otherwise footerContainer is clicked
        // programmatically and the caret goes to the end of any pre-filled text.
        if (startVoice) {
            CoroutineLauncher.launch(
                AppScopes.mainScope(),
                null,
                0,
                3
            ) { StartFromExtraJob(this@TextTransActivity).run() }
        } else {
            binding.footerContainer.performClick()
            val position = binding.inputEditText.text!!.length
            binding.inputEditText.setSelection(position)
        }
    }

    /**
     * Decides whether to request a banner and keeps emptyStateLayout and topDivider in line with
     * whether bannerAd exists. Every exception is swallowed, so a failure leaves the views as they
     * were.
     */
    fun loadBanner(shouldLoad: Boolean, forceRefresh: Boolean) {
        try {
            if (isActivityDestroyed()) return

            val closeFlag = PrefStore.getInt("zsgjwlti", 0)
            // Any positive stored value hides the banner area for good and clears miniApiReported,
            // which makes onResume restart its poll.
            if (closeFlag > 0) {
                binding.emptyStateLayout.visibility = View.GONE
                binding.topDivider.visibility = View.GONE
                miniApiReported = false
                return
            }

            val mainOpen = BaseApplication.isLaunchReported
            // With BaseApplication.isLaunchReported or paused set, no request is made; an existing
            // ad stays visible and focusOnNavigate asks onResume to retry.
            if (mainOpen || paused) {
                binding.emptyStateLayout.visibility = if (bannerAd != null) View.VISIBLE else View.GONE
                binding.topDivider.visibility = if (bannerAd != null) View.VISIBLE else View.GONE
                focusOnNavigate = true
                return
            }

            // Skip reloading when called again within 500 ms
            val now = SystemClock.elapsedRealtime()
            val delta = now - lastTranslateApiTime
            // Same 1 to 499 ms window as resetInput; for example a second call 200 ms later only
            // refreshes visibility.
            val inWindow = 1L <= delta && delta < 500L
            lastTranslateApiTime = now

            if (inWindow) {
                binding.emptyStateLayout.visibility = if (bannerAd != null) View.VISIBLE else View.GONE
                binding.topDivider.visibility = if (bannerAd != null) View.VISIBLE else View.GONE
                return
            }

            focusOnNavigate = false
            // The previous request time is passed to AdCallback before it is overwritten.
            val lastRequestTime = lastBannerRequestTime
            lastBannerRequestTime = SystemClock.elapsedRealtime()
            // The container is shown before the request so showBanner has a visible layout to
            // fill.
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.topDivider.visibility = View.VISIBLE
            miniApiReported = true

            val ad = AdManager.showBanner(
                this,
                binding.emptyStateLayout,
                "AT_Txt_banner",
                true,
                shouldLoad,
                0,
                AdCallback(this, lastRequestTime, 15),
                32
            )
            // A null return keeps any earlier ad rather than clearing it.
            if (ad != null) {
                bannerAd = ad
            }

            val hasAd = bannerAd != null
            binding.emptyStateLayout.visibility = if (hasAd) View.VISIBLE else View.GONE
            binding.topDivider.visibility = if (hasAd) View.VISIBLE else View.GONE
            // With no ad, focusOnNavigate becomes true so the next onResume relaunches the poll.
            focusOnNavigate = !hasAd

        } catch (ex: Throwable) {
            ex.message
        }
    }

    /**
     * Hides the keyboard, then shows a dialog or runs TextTransAction variant 2 with the chosen
     * language.
     */
    fun startFromSource(from: String) {
        CoroutineScopes.hideKeyboard(this)
        AppHelper.showDialogOrRun(this, false, TextTransAction(this, from, 2))
    }

    /**
     * Unlike effectiveFromLang/effectiveToLang, both sides fall back to the defaults together when
     * either override is null.
     */
    fun translate() {
        var finalSource = this.fromLang
        var target = this.toLang
        if (finalSource == null || target == null) {
            finalSource = this.defaultFromLang
            target = this.defaultToLang
        }

        val isTranslatable = TranslationManager.canTranslate(finalSource, target)
        AppHelper.showDialogOrRun(this, isTranslatable, TranslateStartAction(this, 3))
    }

    /**
     * Reads the playback option (0, 1 or 2) and shows its label and icon; option 2 is reset to 0
     * and saved when RemoteConfigDefaults.isDsChooseEnabled() is true, and any other stored value
     * leaves the views unchanged.
     */
    fun updatePlayOptionIcon() {
        var playOption = PrefStore.getInt("diHbkWtwgD", 0)

        if (playOption == 2 && RemoteConfigDefaults.isDsChooseEnabled()) {
            PrefStore.put(0, "diHbkWtwgD")
            playOption = 0
        }

        when (playOption) {
            0 -> {
                binding.sourceLabel.setText(R.string.play_both)
                binding.iconClose.setImageResource(R.drawable.play_both)
            }
            1 -> {
                binding.sourceLabel.setText(R.string.play_source)
                binding.iconClose.setImageResource(R.drawable.play_source)
            }
            2 -> {
                binding.sourceLabel.setText(R.string.play_destination)
                binding.iconClose.setImageResource(R.drawable.play_destination)
            }
        }
    }

    /**
     * Same label mapping as readIntentExtras, refreshed after swaps and on every resume.
     */
    fun updateLanguageLabels() {
        binding.targetLanguageText.text = getFromLangName() ?: FileSettings.getDefaultFromName()
        binding.sourceLanguageText.text = getToLangName() ?: FileSettings.getDefaultToName()

        binding.translateButtonText.text = getFromLangName() ?: FileSettings.getDefaultFromName()
        binding.charCountText.text = getToLangName() ?: FileSettings.getDefaultToName()
    }

    /**
     * A speech result puts its first entry into the input, marks fromVoice and falls through to
     * translate. The other branch continues only for request code 1938 when it differs from
     * languageRequestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FileSettings.speechRequestCode) {
            if (data == null) return
            val results = data.getStringArrayListExtra("android.speech.extra.RESULTS")
            if (results == null || results.size <= 0) return

            fromVoice = true
            AnalyticsReporter.report("AT_Txt_trans_s2t_sus", null)
            binding.inputEditText.setText(results[0])
        } else {
            if (requestCode == FileSettings.languageRequestCode || requestCode != 1938) return

            if (FileSettings.defaultFromLang != defaultFromLang) {
                defaultFromLang = FileSettings.defaultFromLang
                // An override that was set is replaced by the new default; a null override already
                // follows the default.
                if (fromLang != null) {
                    fromLang = defaultFromLang
                }
            }
            // Returns when the target default is unchanged, so a change to the source default
            // alone does not re-translate.
            if (FileSettings.defaultToLang == defaultToLang) return

            defaultToLang = FileSettings.defaultToLang
            if (toLang != null) {
                toLang = defaultToLang
            }

            if (binding.errorText.text.isEmpty()) return
            // Re-translates only when a result text is shown, the input is non-empty and the
            // screen is in RESULT.
            if (binding.inputEditText.text!!.isEmpty() || state != AdCacheLoadTask.RESULT) return

            resultTrigger.setValue(null)
        }
        translate()
    }

    /**
     * The observer is registered before entering INPUT and reading extras, because
     * readIntentExtras may start a translation straight away.
     */
    override fun initData() {
        resultTrigger.observe(this, ObserverAdapter(17, TextTransClickHandler(this, 0)))
        applyState(AdCacheLoadTask.INPUT)
        readIntentExtras()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarDarkMode(!isLightTheme(this))
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.color_theme_bg))
        binding.rootView.setPadding(0, getStatusBarHeight(), 0, 0)

        GuidePrompter.openCount++
        startIntent = intent

        // Back presses go through q0_2 variant 16.
        onBackPressedDispatcher.addCallback(this, q0_2(this, 16))

        // Each view gets a TextTransClickHandler whose second argument selects the action; the
        // numbers are what link views to behaviours.
        binding.iconClear.setClickListener(TextTransClickHandler(this, 20))
        binding.iconHistory.setClickListener(TextTransClickHandler(this, 21))
        binding.iconSearch.setClickListener(TextTransClickHandler(this, 22))
        binding.overlayFrame.setClickListener(TextTransClickHandler(this, 23))
        binding.subtitleText.setClickListener(TextTransClickHandler(this, 24))
        binding.statusText.setClickListener(TextTransClickHandler(this, 25))
        binding.historyTitleText.setClickListener(TextTransClickHandler(this, 26))
        binding.iconFavorite.setClickListener(TextTransClickHandler(this, 27))
        binding.panelB.setClickListener(TextTransClickHandler(this, 2))

        binding.inputEditText.onFocusChangeListener = InputFocusListener(this)
        binding.frameA.setClickListener(TextTransClickHandler(this, 3))
        binding.frameB.setClickListener(TextTransClickHandler(this, 4))
        binding.frameC.setClickListener(TextTransClickHandler(this, 5))
        binding.frameD.setClickListener(TextTransClickHandler(this, 6))
        binding.iconLanguage.setClickListener(TextTransClickHandler(this, 7))
        binding.iconDelete.setClickListener(TextTransClickHandler(this, 8))
        binding.iconHelp.setClickListener(TextTransClickHandler(this, 9))
        binding.iconMic.setClickListener(TextTransClickHandler(this, 10))
        binding.iconSwap.setClickListener(TextTransClickHandler(this, 11))
        binding.iconMore.setClickListener(TextTransClickHandler(this, 12))
        binding.iconCopy.setClickListener(TextTransClickHandler(this, 13))
        binding.iconSpeak.setClickListener(TextTransClickHandler(this, 14))
        binding.iconCamera.setClickListener(TextTransClickHandler(this, 15))
        binding.iconShare.setClickListener(TextTransClickHandler(this, 16))
        binding.iconEdit.setClickListener(TextTransClickHandler(this, 17))
        binding.frameE.setClickListener(TextTransClickHandler(this, 18))
        binding.footerContainer.setClickListener(TextTransClickHandler(this, 19))

        binding.errorText.movementMethod = LinkMovementMethod.getInstance()
        binding.inputEditText.addTextChangedListener(inputWatcher)

        CoroutineScopes.observeKeyboardHeight(this, KeyboardHeightListener(this))
        // Focus starts on panelF rather than the input field.
        binding.panelF.requestFocus()
        FileSettings.syncLanguages(this)
    }

    /**
     * A reused activity takes the new intent and re-reads its extras, so languages not in that
     * intent revert to null.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startIntent = intent
        readIntentExtras()
    }

    /**
     * Refreshes the play option, then keeps or restarts the banner poll and refreshes language
     * labels.
     */
    override fun onResume() {
        super.onResume()
        updatePlayOptionIcon()
        run {
            try {
                val elapsed = SystemClock.elapsedRealtime() - lastBannerRequestTime
                // Time left before the banner may be refreshed
                var remaining = 20000L - elapsed

                val currentJob = translateJob
                if (currentJob != null && currentJob.isActive) {
                    // A running poll is left alone only while time remains, the last request did
                    // not ask for a retry and the banner is not switched off.
                    if (remaining > 0L && !focusOnNavigate && miniApiReported) {
                        return@run
                    }
                    val jobToCancel = translateJob
                    jobToCancel?.cancel(null)
                    loadBanner(shouldLoad = false, forceRefresh = false)
                    // loadBanner may have reset lastBannerRequestTime, so the remaining wait is
                    // recomputed before relaunching.
                    remaining = 20000L - (SystemClock.elapsedRealtime() - lastBannerRequestTime)
                }

                val existingJob = translateJob
                // Launches a new LoadingPollJob only when none is active, so resumes never stack
                // polls.
                if (existingJob == null || !existingJob.isActive) {
                    translateJob = CoroutineLauncher.launch(
                        CoroutineScopes.getLifecycleScope(this),
                        null,
                        0,
                        3
                    ) { LoadingPollJob(remaining, this@TextTransActivity, false).run(this) }
                }
            } catch (ex: Throwable) {
                ex.message
            }
        }
        updateLanguageLabels()
    }

    /**
     * Stops audio and rewinds the mic and speak animations to their first frame so they do not
     * show mid-frame on return.
     */
    override fun onStop() {
        super.onStop()

        FileSettings.stopAudio()

        binding.iconMic.drawable.let {
            val animation = it as? AnimationDrawable
            animation?.run {
                stop()
                selectDrawable(0)
            }
        }

        binding.iconSpeak.drawable.let {
            val animation = it as? AnimationDrawable
            animation?.run {
                stop()
                selectDrawable(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerAd?.destroy()
    }

    companion object {
        /**
         * Sentinel that resetInput compares against and restores into activeIndex.
         */
        const val initialIndex = -1
        /**
         * Static bridges give callers outside the class access to binding, resetInput and
         * clearInput.
         */
        @JvmStatic fun getBinding(activity: TextTransActivity) = activity.binding
        @JvmStatic fun resetInput(activity: TextTransActivity) = activity.resetInput()
        @JvmStatic fun handleClearClick(activity: TextTransActivity) = activity.clearInput()
    }
}
