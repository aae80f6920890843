/*
 * Runs one text-translation screen action picked by kind. Kind 0 sets the source language to text,
 * refreshes the labels and translates. Kind 1 opens speech input seeded with text in the effective
 * source language. Any other kind logs an event and defers kind 1 until the activity is resumed.
 */
package app.speech

import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.ui.trans.TextTransActivity

class TextTransActionLambda(
    private val activity: TextTransActivity,
    private val text: String,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                activity.fromLang = text
                activity.updateLanguageLabels()
                activity.translate()
            }
            1 -> {
                val speechDialog = SpeechToTextDialog(activity)
                speechDialog.lastText = text
                val s = activity.effectiveFromLang()
                speechDialog.languageCode = s
                speechDialog.resultCallback = TextTransClickHandler(activity, 28)
                speechDialog.dismissCallback = TransActionLambda(activity, 2)
                speechDialog.startListening(activity)
            }
            else -> {
                AnalyticsReporter.trackEvent("AT_Txt_trans_s2t", null)
                activity.runWhenResumed(TextTransActionLambda(activity, text, 1))
            }
        }
    }
}
