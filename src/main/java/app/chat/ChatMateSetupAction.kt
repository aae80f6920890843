/*
 * A zero-argument lambda whose result depends on kind. Kind 0 inflates a SpreadImageBinding, and
 * kind 2 builds a LoadingDialog with the translating message. Kinds 1 and 3 to 5 run a side effect
 * through handleAction and return Unit. Any other kind builds a ValueAnimator for two icons.
 * handleAction switches on kind again to refresh the banner, clear the chat, start speech-to-text
 * in language B, or open the discount screen.
 */
package app.chat

import android.animation.ValueAnimator
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import app.analytics.AnalyticsReporter
import app.core.runtime.TaskDispatcher
import app.dialog.LoadingDialog
import app.speech.SpeechToTextDialog
import app.transport.CallbackDispatcher
import app.translate.FileSettings
import app.ui.binding.SpreadImageBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import kotlin.jvm.internal.Lambda

/**
 * Arity 0 lets an instance be passed wherever a () -> Any? is expected.
 */
class ChatMateSetupAction(val activity: ChatMateActivity, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> SpreadImageBinding.inflate(activity.layoutInflater)
            1 -> {
                handleAction()
                Unit
            }
            2 -> LoadingDialog(activity).apply { messageRes = R.string.translate_loading }
            in 3..5 -> {
                handleAction()
                Unit
            }
            else -> {
                // The animator runs from 0 to 1. AnimatorScaleListener in mode 0 gets every frame,
                // and the same list is passed three times to ViewVisibilityListener. start() is
                // never called here, so the caller must start it.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                val views = listOf<AppCompatImageView>(activity.binding.animatedIcon, activity.binding.actionIconFour)
                animator.addUpdateListener(AnimatorScaleListener(views, 0))
                animator.addListener(ViewVisibilityListener(views, views, views))
                animator
            }
        }
    }

    /**
     * Reached only for kinds 1, 3, 4 and 5 through invoke. Any kind without its own branch opens
     * the discount screen.
     */
    fun handleAction() {
        when (kind) {
            1 -> activity.refreshBanner()
            3 -> {
                AnalyticsReporter.trackEvent("AT_Bot_trans_clear", null)
                ChatMateActivity.getViewModel(activity).clearChat()
            }
            4 -> {
                // The language code is read once, so the activity, the dialog and the dismiss
                // dispatcher all use the same code.
                val lang = FileSettings.languageCodeB
                activity.targetLanguage = lang
                AnalyticsReporter.trackEvent("AT_Bot_trans_s2t", null)
                // The speaking flag is set before listening starts, and the dismiss dispatcher
                // receives the same lang.
                activity.isSpeaking = true
                val dialog = SpeechToTextDialog(activity)
                dialog.lastText = "Bot"
                dialog.languageCode = lang
                dialog.resultCallback = ChatMateAction(activity, 18)
                dialog.dismissCallback = { TaskDispatcher(6, activity, lang)() }
                dialog.callbackDispatcher = CallbackDispatcher(activity, 4)
                dialog.startListening(activity)
            }
            else -> {
                val intent = Intent(activity, DiscountMainActivity::class.java)
                intent.putExtra("likenncuvshbcsa", 7)
                activity.startActivity(intent)
            }
        }
    }

}
