/*
 * A function object whose behaviour is fixed by the integer kind chosen at construction; the
 * conversation screen uses one instance per observer, click target or dialog callback. invoke
 * reads the argument according to kind: text for 0, 1 and any unlisted kind, a loading flag for 2,
 * a language list for 3, a picked index for 10 and 12, and a clicked View for 4–9, 11 and 13–22,
 * which goes to onViewClick. The model-picker kinds 11 and 13 create a new handler of kind 10 or
 * 12 as the dialog callback, so the picked index comes back through invoke.
 */
package app.chat

import android.view.View
import app.analytics.AnalyticsReporter
import app.discount.ModelPickerDialog
import app.language.ModelType as ChatMode
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity as MediaDataLoader
import app.translate.GuidePrompter
import app.translate.PrefStore
import app.ui.binding.ConstraintPanelBinding
import app.chat.ClipboardCopyItem as TargetLangItem
import com.ai.language.open.translate.ui.conversation.ConversationActivity

class ConversationActionHandler
    (private val kind: Int,
     private val activity: ConversationActivity) : (Any?) -> Unit {

    // Both picker callbacks, 10 and 12, end here: the index is stored on the activity first, and
    // the languages are refreshed after that so they show it.
    private fun onLanguageIndexSelected(index: Int) {
        activity.applyLanguageIndex(index)
        activity.refreshLanguages()
    }

    private fun onViewClick(view: View) {
        // Several kinds share an action: 4 and 18 open language select with true, 5 and 19 with
        // false, 6 and 20 toggle the left mic, 7 and 17 the right, 8 and 21 start speech on side
        // 0, and 9 and 22 on side 1.
        when (kind) {
            4 -> {
                MediaDataLoader.startLanguageSelect(activity, true)
            }

            5 -> {
                MediaDataLoader.startLanguageSelect(activity, false)
            }

            6 -> {
                toggleLeftMic(activity)
            }

            7 -> {
                toggleRightMic(activity)
            }

            8 -> {
                startSpeech(0, activity)
            }

            9 -> {
                startSpeech(1, activity)
            }

            11 -> {
                val dialog = ModelPickerDialog()
                dialog.setModelType(ChatMode.CHAT)
                dialog.onSelected = ConversationActionHandler(10, activity)
                dialog.showDialog(activity.supportFragmentManager)
            }

            13 -> {
                val dialog = ModelPickerDialog()
                dialog.setModelType(ChatMode.CHAT)
                dialog.onSelected = ConversationActionHandler(12, activity)
                dialog.showDialog(activity.supportFragmentManager)
            }

            14 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            15 -> {
                // The flag is set before the dialog is built and is reset if building or showing
                // it throws.
                try {
                    GuidePrompter.initialized = true
                    val dialog = ChatSettingsDialog()
                    dialog.onDismissCallback = ConversationLambda(0, activity)
                    dialog.showDialog(activity.supportFragmentManager)
                } catch (e: Throwable) {
                    GuidePrompter.initialized = false
                }
            }

            16 -> {
                // The stored mode flips between 1 and 2, with 2 as the default. A stored 1 becomes
                // 2; any other value becomes 1. For example, the first tap with nothing stored
                // reads 2, saves 1 and logs the F2F event.
                var v = PrefStore.getInt("iHZIIoqwUz", 2)
                if (v == 1) {
                    v = 2
                    AnalyticsReporter.trackEvent("AT_Conver_trans_1side")
                } else {
                    v = 1
                    AnalyticsReporter.trackEvent("AT_Conver_trans_F2F")
                }
                PrefStore.put(v, "iHZIIoqwUz")
                activity.updateModeUi()
            }

            17 -> {
                toggleRightMic(activity)
            }

            18 -> {
                MediaDataLoader.startLanguageSelect(activity, true)
            }

            19 -> {
                MediaDataLoader.startLanguageSelect(activity, false)
            }

            20 -> {
                toggleLeftMic(activity)
            }

            21 -> {
                startSpeech(0, activity)
            }

            22 -> {
                startSpeech(1, activity)
            }
        }
    }

    private fun showText(text: String?) {
        when (kind) {
            0 -> {
                // Null or empty text is ignored, so the label keeps its current text.
                if (!(text.isNullOrEmpty())) {
                    val ph = (activity.binding as ConstraintPanelBinding).includedOne.dividerView
                    ph.text = text
                }
            }

            1 -> {
                if (!(text.isNullOrEmpty())) {
                    val ph = (activity.binding as ConstraintPanelBinding).includedOne.subtitleView
                    ph.text = text
                }
            }

            else -> {
                // Reached only for kinds outside 0–22; null text throws here because of !!.
                showRecognizedText(activity, text!!)
            }
        }
    }

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                showText((p as String?))
            }

            1 -> {
                showText((p as String?))
            }

            2 -> {
                // p must be a non-null Boolean: true shows the activity's loading dialog and false
                // dismisses it.
                val visible = p as Boolean
                if (visible) {
                    activity.loadingDialog.value.show()
                } else {
                    activity.loadingDialog.value.dismiss()
                }
            }

            3 -> {
                @Suppress("UNCHECKED_CAST") val list = (p as List<TargetLangItem>)
                activity.updateLanguageList(list)
            }

            10 -> {
                onLanguageIndexSelected((p as Number).toInt())
            }

            12 -> {
                onLanguageIndexSelected((p as Number).toInt())
            }

            in 4..9, 11, in 13..22 -> {
                val v = p as View
                onViewClick(v)
            }

            else -> {
                showText((p as String?))
            }
        }
    }
}
