package app.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.BaseListAdapter
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import app.ui.binding.FrameListBinding
import viewbinding.inflateBinding

/**
 * Adapter for conversation list.
 */
class ConversationAdapter(val activity: ConversationActivity) : BaseListAdapter() {
    /**
     * Every view type gets the same layout; the holder picks row or footer from the record type in
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.inflateBinding(FrameListBinding::class.java, parent, false) as FrameListBinding
        return ConversationViewHolder(this, binding)
    }
}
