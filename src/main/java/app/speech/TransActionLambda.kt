/*
 * Runs one of four actions on the translation screen, chosen by action, and does nothing once the
 * activity is destroyed. Actions 0 and 1 try to show an insert ad under different placement names,
 * and if none is shown they clear the input at once. Action 2 opens file settings for the
 * effective source language. Any other value starts a translation of the trimmed input.
 */
package app.speech

import app.launcher.CoroutineLauncher
import app.startup.AdManager
import app.translate.FileSettings
import androidx.lifecycle.lifecycleScope
import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlin.jvm.internal.Ref

class TransActionLambda(
    private val activity: TextTransActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                if (!activity.isActivityDestroyed()) {
                    // The same BooleanRef goes to LanguageActionHandler, and it is set true just
                    // before the direct clear when showInsertAd returns false.
                    val state = Ref.BooleanRef()
                    val openSceneId = AdManager.openSceneId
                    val inserted = AdManager.showInsertAd(activity, "AT_Txt_del_insert",
                        LanguageActionHandler(activity, state, 0), false, 8)
                    if (!inserted) {
                        state.element = true
                        TextTransActivity.handleClearClick(activity)
                    }
                }
            }
            1 -> {
                if (!activity.isActivityDestroyed()) {
                    val state = Ref.BooleanRef()
                    val openSceneId = AdManager.openSceneId
                    val inserted = AdManager.showInsertAd(activity, "AT_Txt_insert",
                        LanguageActionHandler(activity, state, 1), false, 8)
                    if (!inserted) {
                        state.element = true
                        TextTransActivity.handleClearClick(activity)
                    }
                }
            }
            2 -> {
                if (!activity.isActivityDestroyed()) {
                    FileSettings.open(activity, activity.effectiveFromLang())
                }
            }
            else -> {
                if (!activity.isActivityDestroyed()) {
                    val binding = activity.binding
                    val text = binding.inputEditText.text.toString().trim()
                    // Input that is only whitespace trims to empty and is ignored, so neither the
                    // state change nor the coroutine happens.
                    if (text.length > 0) {
                        // The state switches to TRANSLATE before TranslateCoroutine is launched on
                        // the IO dispatcher within the activity's lifecycle scope.
                        activity.applyState(AdCacheLoadTask.TRANSLATE)
                        CoroutineLauncher.launch(
                            activity.lifecycleScope,
                            kotlinx.coroutines.Dispatchers.IO, 0, 2
                        ) { TranslateCoroutine(activity, text)() }
                    }
                }
            }
        }
    }
}
