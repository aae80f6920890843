/*
 * When run, builds a tap-to-dismiss popup tip and shows it under a chat reply's translate icon.
 * The kind field picks the tip, and kind 8 is the only one handled, so other kinds do nothing.
 */
package app.ui

import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.chat.ChatMateViewHolder
import app.chat.ivTrans
import app.ui.binding.ImageListItemBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.conversation.ChatMateActivity

/** A one-time tip over a row's button; kind 8: a chat reply's translate button. */
class ShowTipRunnable(
    private val activity: ChatMateActivity,
    private val holder: ChatMateViewHolder,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                // Stops here if the activity is finishing or destroyed, so no popup window is
                // shown over it.
                if (activity.isFinishing || activity.isDestroyed) return
                // Assumes the holder's binding is an ImageListItemBinding; a different binding
                // throws ClassCastException.
                val anchor = (holder.binding as ImageListItemBinding).ivTrans
                val tip = TextView(activity)
                tip.setText(R.string.chat_translate_tip)
                tip.setTextColor(activity.getColor(R.color.white))
                tip.setBackgroundColor(0xCC000000.toInt())
                // These padding values are raw pixels, not dp.
                tip.setPadding(24, 16, 24, 16)
                // The popup is focusable, so it takes key input such as Back while it is open.
                val popup = PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                tip.setOnClickListener { popup.dismiss() }
                popup.showAsDropDown(anchor)
            }
        }
    }
}
