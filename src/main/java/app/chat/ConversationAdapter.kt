/*
 * Creates view holders for the conversation list and picks the row layout from speakerMode, which
 * is fixed when the adapter is built. In LIST mode each row is a ConversationViewHolder over
 * FrameListBinding. Any other mode gives a VoiceMessageViewHolder over ContainerBinding, which
 * reads speakerMode and activity back from this adapter.
 */
package app.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.ui.binding.ContainerBinding
import app.ui.binding.FrameListBinding
import app.adapter.inflateBinding as obtainBinding
import app.adapter.inflateBinding
import com.ai.language.open.translate.ui.conversation.ConversationActivity

class ConversationAdapter(
    val speakerMode: Int,
    val activity: ConversationActivity
) : BaseListAdapter() {

    /**
     * Adapter for conversation list.
     */
    constructor(activity: ConversationActivity) : this(LIST, activity)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so the same holder type is used for every row of one adapter
        // instance.
        if (speakerMode == LIST) {
            val binding = parent.inflateBinding(FrameListBinding::class.java, parent, false) as FrameListBinding
            return ConversationViewHolder(this, binding)
        }
        // obtainBinding is the same inflateBinding imported under a second name; this call site
        // needs no cast.
        val binding = parent.obtainBinding(ContainerBinding::class.java, parent, false)
        return VoiceMessageViewHolder(this, binding)

    }

    companion object {
        /** The one-list adapter (the split sides are 0 and 1). */
        const val LIST = 2
    }
}
