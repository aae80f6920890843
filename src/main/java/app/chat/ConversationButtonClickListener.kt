/*
 * Handles a click on a voice message row. It takes the footer or header icon by kind and logs a
 * play event if that icon is an animation that is not running. It then asks the activity to play
 * the message at the holder's position, passing the animation and the row's alignment.
 */
package app.chat

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.analytics.AnalyticsReporter
import app.ui.binding.ContainerBinding
import app.chat.ClipboardCopyItem as ConversationMessage
import com.ai.language.open.translate.ui.conversation.ConversationActivity

class ConversationButtonClickListener(
    val holder: ContainerBinding,
    val activity: ConversationActivity,
    val itemHolder: VoiceMessageViewHolder,
    val kind: Int
    ) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(view: View) {
        // kind 0 uses the footer section's icon, any other kind the header section's
        val drawable = when(kind) {
            0 -> holder.footerSection.headerSection.drawable
            else -> holder.headerSection.headerSection.drawable
        }
        // Non-animated drawables give null, and playVoice receives it as is.
        val animation = drawable as? AnimationDrawable

        if (animation != null && !animation.isRunning) {
            AnalyticsReporter.trackEvent("AT_Conver_trans_play", null)
        }

        // Uses the holder's current adapter position, so the message matches the row even after
        // the list changed.
        val model = (itemHolder.bindingAdapter as ConversationAdapter).getItem(itemHolder.bindingAdapterPosition) as ConversationMessage

        val leftAlign = itemHolder.isLeftAligned

        activity.playVoice(model, animation, leftAlign)
    }
}
