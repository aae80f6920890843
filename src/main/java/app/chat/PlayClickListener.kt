/*
 * Handles taps on the play icons of a conversation item: type 0 uses the first text's icon and any
 * other type uses the second. The icon's drawable is passed to playMessage with the holder's item.
 * It is null when the drawable is not an AnimationDrawable, and in that case no event is reported.
 */
package app.chat

import app.analytics.AnalyticsReporter
import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import app.ui.binding.FrameListBinding

internal class PlayClickListener(
    val binding: FrameListBinding,
    val activity: ConversationActivity,
    val holder: ConversationViewHolder,
    val type: Int
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (type) {
            0 -> {
                val drawable = binding.firstText.playIcon.drawable as? AnimationDrawable
                // only report when playback is being started
                if (drawable != null && !drawable.isRunning) {
                    AnalyticsReporter.trackEvent("AT_Conver_trans_play", null)
                }
                // Called whether or not the animation is running, so playMessage decides what a
                // tap on a running animation does.
                activity.playMessage(holder.getItem(), drawable, true)
            }
            else -> {
                val drawable = binding.secondText.playIcon.drawable as? AnimationDrawable
                if (drawable != null && !drawable.isRunning) {
                    AnalyticsReporter.trackEvent("AT_Conver_trans_play", null)
                }
                activity.playMessage(holder.getItem(), drawable, true)
            }
        }
    }
}
