/*
 * Routes the callbacks and clicks of the text translation screen through one class, choosing the
 * behavior by the actionId fixed at construction. invoke treats ids 0 and 1 as result callbacks
 * and sends ids 2 to 27 to onClick with the argument cast to View. Every other id is treated as
 * delivering recognized speech text. onClick copies, shares, speaks and clears the input and
 * result texts, opens other screens, and puts an interstitial-ad gate in front of clearing. Both
 * methods read and change state on the activity, such as playingText, the binding views, state and
 * fromVoice.
 */
package app.speech

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.fragment.app.DialogFragment
import app.analytics.AnalyticsReporter
import app.translate.ToastUtils
import app.common.TtsPlayer
import app.launcher.CoroutineLauncher as CoroutineBuilders
import app.discount.ModelPickerDialog
import app.language.ModelType as ModelScene
import app.scope.CoroutineScopes
import app.startup.AdManager
import app.startup.DialogDismissCoroutine
import app.startup.WaitDialogFragment as WaitDialog
import app.scope.CoroutineScopes as KeyboardUtils
import app.util2.TranslateRequest
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlin.jvm.internal.Ref

// Callbacks and click handlers for TextTransActivity, selected by actionId
class TextTransClickHandler(val activity: TextTransActivity, val actionId: Int) : Function1<Any?, Unit> {

    /**
     * Nothing here checks actionId. Id 27, and any id not listed, falls to the else branch, which
     * opens file translation.
     */
    fun onClick(view: View) {
        when (actionId) {
            // Id 2 opens the model picker and registers a new handler with id 1, so the picked
            // value comes back through invoke's branch 1.
            2 -> {
                KeyboardUtils.hideKeyboard(activity)
                ModelPickerDialog().apply {
                    setModelType(ModelScene.TRANS)
                    onSelected = TextTransClickHandler(this@TextTransClickHandler.activity, 1)
                }.showDialog(activity.getSupportFragmentManager())
            }
            // Ids 3 and 5 open language selection with true, and ids 4 and 6 open it with false.
            // Each pair behaves the same, so two views can share one action.
            3 -> LanguageSelectActivity.start(activity, true)
            4 -> {
                LanguageSelectActivity.start(activity, false)
            }
            5 -> LanguageSelectActivity.start(activity, true)
            6 -> {
                LanguageSelectActivity.start(activity, false)
            }
            // Ids 7 and 8 both swap the languages.
            7 -> activity.swapLanguages()
            8 -> activity.swapLanguages()
            // Id 9 copies the input text. The clipboard work runs inside runCatching, so any
            // failure there is swallowed, and the toast below is shown whether or not the copy
            // succeeded.
            9 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_copy", null)
                val text = TextTransActivity.getBinding(activity).inputEditText.getText().toString()
                runCatching {
                    val clipData = ClipData.newPlainText(BaseApplication.getApp().getString(2131821793), text)
                    val context = BaseApplication.getContext()
                    val clipboard = context.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(clipData)
                }
                ToastUtils.show(activity, 2131821025)
            }
            // Id 10 toggles speech of the input text. The text is held in a Ref so that the
            // utterance listener built below gets the same string that is compared with
            // playingText.
            10 -> {
                val textRef = Ref.ObjectRef<String>()
                textRef.element = TextTransActivity.getBinding(activity).inputEditText.getText().toString()
                val text = textRef.element
                // A second tap on the text that is already playing stops playback and resets the
                // animation to frame 0. An empty input equals an empty playingText, so it also
                // takes this path when nothing is playing.
                if (activity.playingText == text) {
                    activity.playingText = ""
                    TtsPlayer.stop()
                    val animation = activity.binding.iconMic.drawable as? AnimationDrawable
                    if (animation != null) {
                        animation.stop()
                        animation.selectDrawable(0)
                    }
                } else {
                    AnalyticsReporter.trackEvent("AT_Txt_trans_play", null)
                    // Some other text is playing, so it is stopped first, and the iconSpeak
                    // animation is reset before the input is spoken.
                    if (activity.playingText.length > 0) {
                        activity.playingText = ""
                        TtsPlayer.stop()
                        val animation = activity.binding.iconSpeak.drawable as? AnimationDrawable
                        if (animation != null) {
                            animation.stop()
                            animation.selectDrawable(0)
                        }
                    }
                    // When TtsPlayer doesn't support the source language, a ConfirmDialogFragment
                    // is shown instead of speaking.
                    if (TtsPlayer.isSupported(activity.effectiveFromLang())) {
                        TtsPlayer.speak(
                            activity.binding.inputEditText.getText().toString(),
                            activity.effectiveFromLang(),
                            ProgressUtteranceListener(activity, textRef, activity.binding.iconMic.drawable, 0)
                        )
                    } else {
                        ConfirmDialogFragment().showDialog(activity.getSupportFragmentManager())
                    }
                }
            }
            // Id 11 clears behind an interstitial ad. RewardCache(activity, 0) is either run at
            // once or passed, with the dialog Ref, to DialogDismissCoroutine.
            11 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_clear", null)
                val insertShown = AdManager.showInsertAd(activity, "AT_Txt_del_insert", null, true, 4)
                val onFinished = RewardCache(activity, 0)
                // While com.bumptech.glide.d_2.e is true the whole branch does nothing, so
                // repeated taps are ignored until it is set back to false.
                if (!com.bumptech.glide.d_2.e) {
                    val dialogRef = Ref.ObjectRef<DialogFragment>()
                    // When showInsertAd returned true, a WaitDialog is shown and a main-scope
                    // coroutine receives the dialog Ref and onFinished. Otherwise onFinished runs
                    // at once.
                    if (insertShown) {
                        com.bumptech.glide.d_2.e = true
                        val waitDialog = WaitDialog()
                        dialogRef.element = waitDialog
                        try {
                            waitDialog.show(activity.getSupportFragmentManager(), "WaitDialog")
                        } catch (e: Throwable) {
                            // If showing the dialog throws, the flag goes back to false so that
                            // later taps aren't blocked. The coroutine below is still launched.
                            com.bumptech.glide.d_2.e = false
                        }
                        CoroutineBuilders.launch(
                            CoroutineScopes.mainScope(),
                            null,
                            0,
                            3
                        ) { DialogDismissCoroutine(dialogRef, onFinished, null)(this) }
                    } else {
                        com.bumptech.glide.d_2.e = false
                        onFinished()
                    }
                }
            }
            // Id 12 shares the input text through the system chooser. 268435456 is
            // Intent.FLAG_ACTIVITY_NEW_TASK.
            12 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_share", null)
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", TextTransActivity.getBinding(activity).inputEditText.getText().toString())
                intent.setFlags(268435456)
                activity.startActivity(Intent.createChooser(intent, "share"))
            }
            // Id 13 is branch 9 applied to the result text in errorText. It logs the same event
            // name.
            13 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_copy", null)
                val text = TextTransActivity.getBinding(activity).errorText.getText().toString()
                runCatching {
                    val clipData = ClipData.newPlainText(BaseApplication.getApp().getString(2131821793), text)
                    val context = BaseApplication.getContext()
                    val clipboard = context.getSystemService("clipboard") as ClipboardManager
                    clipboard.setPrimaryClip(clipData)
                }
                ToastUtils.show(activity, 2131821025)
            }
            // Id 14 mirrors branch 10 for errorText. The two animations are swapped, and the
            // target language is checked for TTS support.
            14 -> {
                val textRef = Ref.ObjectRef<String>()
                textRef.element = TextTransActivity.getBinding(activity).errorText.getText().toString()
                val text = textRef.element
                if (activity.playingText == text) {
                    activity.playingText = ""
                    TtsPlayer.stop()
                    val animation = activity.binding.iconSpeak.drawable as? AnimationDrawable
                    if (animation != null) {
                        animation.stop()
                        animation.selectDrawable(0)
                    }
                } else {
                    AnalyticsReporter.trackEvent("AT_Txt_trans_play", null)
                    if (activity.playingText.length > 0) {
                        activity.playingText = ""
                        TtsPlayer.stop()
                        val animation = activity.binding.iconMic.drawable as? AnimationDrawable
                        if (animation != null) {
                            animation.stop()
                            animation.selectDrawable(0)
                        }
                    }
                    if (TtsPlayer.isSupported(activity.effectiveToLang())) {
                        TtsPlayer.speak(
                            activity.binding.errorText.getText().toString(),
                            activity.effectiveToLang(),
                            ProgressUtteranceListener(activity, textRef, activity.binding.iconSpeak.drawable, 1)
                        )
                    } else {
                        ConfirmDialogFragment().showDialog(activity.getSupportFragmentManager())
                    }
                }
            }
            // Id 15 hides the keyboard, then opens camera translation with the argument 7.
            15 -> {
                KeyboardUtils.hideKeyboard(activity)
                CameraTransActivity.start(activity, 7)
            }
            // Id 16 shares the result text, as branch 12 does for the input.
            16 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_share", null)
                val intent = Intent("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", TextTransActivity.getBinding(activity).errorText.getText().toString())
                intent.setFlags(268435456)
                activity.startActivity(Intent.createChooser(intent, "share"))
            }
            // Id 17 saves the translation. It uses the request held in resultTrigger when there is
            // one, or else builds a new one from the current languages and both texts.
            17 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_fav", null)
                var req = activity.resultTrigger.value as TranslateRequest?
                if (req == null) {
                    req = TranslateRequest()
                    req.setFromLang(activity.effectiveFromLang())
                    req.setToLang(activity.effectiveToLang())
                    req.sourceText = activity.binding.inputEditText.getText().toString()
                    req.targetText = activity.binding.errorText.getText().toString()
                }
                // The save runs as a coroutine in ToastUtils.appScope and captures req as chosen
                // above.
                CoroutineBuilders.launch(ToastUtils.appScope, null, 0, 3) { saveTranslationCoroutine2(req, activity) }
            }
            // Id 18 first clears the screen with handleClearClick, then runs the same ad gate as
            // branch 11, but with RewardCache(activity, 1).
            18 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_new", null)
                TextTransActivity.handleClearClick(activity)
                val insertShown = AdManager.showInsertAd(activity, "AT_Txt_insert", null, true, 4)
                val onFinished = RewardCache(activity, 1)
                if (!com.bumptech.glide.d_2.e) {
                    val dialogRef = Ref.ObjectRef<DialogFragment>()
                    if (insertShown) {
                        com.bumptech.glide.d_2.e = true
                        val waitDialog = WaitDialog()
                        dialogRef.element = waitDialog
                        try {
                            waitDialog.show(activity.getSupportFragmentManager(), "WaitDialog")
                        } catch (e: Throwable) {
                            com.bumptech.glide.d_2.e = false
                        }
                        CoroutineBuilders.launch(
                            CoroutineScopes.mainScope(),
                            null,
                            0,
                            3
                        ) { DialogDismissCoroutine(dialogRef, onFinished, null)(this) }
                    } else {
                        com.bumptech.glide.d_2.e = false
                        onFinished()
                    }
                }
            }
            // Id 19 focuses the input and shows the keyboard only while the input is enabled.
            19 -> if (TextTransActivity.getBinding(activity).inputEditText.isEnabled()) {
                activity.binding.inputEditText.requestFocus()
                KeyboardUtils.showKeyboard(activity.binding.inputEditText)
            }
            // Id 20 hides the keyboard before dispatching back.
            20 -> {
                KeyboardUtils.hideKeyboard(activity)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            // Id 21 opens the history screen with KEY_FROM set to 0.
            21 -> {
                KeyboardUtils.hideKeyboard(activity)
                val intent = Intent(activity, TransHistoryActivity::class.java)
                intent.putExtra("KEY_FROM", 0)
                activity.startActivity(intent)
            }
            // Ids 22 and 23 both call startFromSource("txt"). Ids 24 and 25 both log the same
            // event and translate.
            22 -> activity.startFromSource("txt")
            23 -> activity.startFromSource("txt")
            24 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_trans", null)
                activity.translate()
            }

            25 -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_trans", null)
                activity.translate()
            }
            // Id 26 appends the value returned by d_2.p() to the input when it is non-empty, and
            // then calls d_2.g(). A null or empty value shows a toast instead.
            26 -> {
                val clip = com.bumptech.glide.d_2.p()
                if (clip == null || clip.length == 0) {
                    ToastUtils.show(activity, 2131820598)
                } else {
                    TextTransActivity.getBinding(activity).inputEditText.append(clip)
                    com.bumptech.glide.d_2.g()
                }
            }
            else -> {
                // The else branch hides the keyboard, logs AT_File_trans_enter and opens
                // FileTransSelectActivity.
                KeyboardUtils.hideKeyboard(activity)
                AnalyticsReporter.trackEvent("AT_File_trans_enter", null)
                activity.startActivity(Intent(activity, FileTransSelectActivity::class.java))
            }
        }
    }

    /**
     * Branch order matters: ids 0 and 1 are matched before the 2..27 range, and every id outside 0
     * to 27 takes the speech-text path.
     */
    override fun invoke(p1: Any?) {
        when (actionId) {
            // Id 0 receives a nullable TranslateRequest and sets the edit icon to one of two
            // drawables depending on whether it is null. Nothing changes once the activity is
            // destroyed.
            0 -> {
                val req = p1 as TranslateRequest?
                if (!activity.isActivityDestroyed()) {
                    if (req != null) {
                        activity.binding.iconEdit.setImageResource(2131231335)
                    } else {
                        activity.binding.iconEdit.setImageResource(2131231336)
                    }
                }
            }
            // Id 1 receives the number picked in the model dialog. Zero skips logging and
            // retranslation, but updatePlayOptionIcon runs for every value. For example, value 2
            // while state is AdCacheLoadTask.RESULT logs AT_DS_on_txt with "result" and translates
            // again. Value 1 in any other state logs AT_GPT_on_txt with "function" and doesn't
            // translate. Other non-zero values log nothing but still retranslate in the result
            // state.
            1 -> {
                val value = (p1 as Number).toInt()
                val isResult = activity.state == AdCacheLoadTask.RESULT
                if (value != 0) {
                    val ctx = if (isResult) "result" else "function"
                    when (value) {
                        1 -> AnalyticsReporter.trackEventWithArg("AT_GPT_on_txt", ctx)
                        2 -> AnalyticsReporter.trackEventWithArg("AT_DS_on_txt", ctx)
                    }
                    if (isResult) {
                        activity.translate()
                    }
                }
                activity.updatePlayOptionIcon()
            }
            in 2..27 -> onClick(p1 as View)
            else -> {
                // p1 must be a String, or the cast throws. When the activity isn't destroyed, the
                // text replaces the input and fromVoice is set to true before translate() runs.
                val onResult = p1 as String
                if (!activity.isActivityDestroyed()) {
                    AnalyticsReporter.trackEvent("AT_Txt_trans_s2t_sus", null)
                    activity.binding.inputEditText.setText(onResult)
                    activity.fromVoice = true
                    activity.translate()
                }
            }
        }
    }
}
