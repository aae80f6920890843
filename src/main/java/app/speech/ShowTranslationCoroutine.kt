/*
 * Shows a finished translation on the text-translate screen, or returns it to input on failure. It
 * reads a LanguageText from the shared ref that TranslateCoroutine fills, where index 0 means
 * success. On success the text goes into the binding's errorText view, analytics events are
 * logged, and a pending prompt tag is reported once and then cleared. Any other index shows a
 * toast, and either branch ends by moving the activity to the RESULT or INPUT state.
 */
package app.speech

import app.analytics.AnalyticsReporter
import app.translate.LanguageText
import app.translate.ToastUtils
import app.ui.binding.TranslateScreenBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlin.jvm.internal.Ref

class ShowTranslationCoroutine(
    private val activity: TextTransActivity,
    private val state: Ref.ObjectRef<Any?>,
    private val publicKeySnippet: Int,
    private val fromSecondary: Boolean
) {
    operator fun invoke() {
        // A destroyed or finishing activity gets no update.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // The ref must hold a LanguageText here, or the cast throws.
        val result = state.element as LanguageText
        val i = result.index
        val nextState: AdCacheLoadTask
        if (i == 0) {
            val binding = activity.binding!! as TranslateScreenBinding
            val errorText = binding.errorText
            val spanned = result.text
            errorText.setText(spanned)
            val source = if (activity.fromVoice) "txt2" else "txt1"
            AnalyticsReporter.trackEventWithArg("AT_Trans_finish", source)
            // The name follows the engine setting and the DS-choose flag: 1 gives GPT, 2 with the
            // flag off gives DS, and anything else, including 2 with the flag on, gives GG.
            val modeName = if (publicKeySnippet == 1) {
                "GPT"
            } else if (publicKeySnippet == 2 && !fromSecondary) {
                "DS"
            } else {
                "GG"
            }
            AnalyticsReporter.trackEventWithArg("AT_Trans_any", modeName)
            val promptTag = activity.promptTag
            if (promptTag != null) {
                AnalyticsReporter.trackEventWithArg("AT_prompt_finish", promptTag)
                activity.promptTag = null
            }
            nextState = AdCacheLoadTask.RESULT
        } else {
            ToastUtils.showToast(activity, R.string.plurallogoapp_)
            nextState = AdCacheLoadTask.INPUT
        }
        activity.applyState(nextState)
    }
}
