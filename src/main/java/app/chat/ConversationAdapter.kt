package app.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.ui.binding.ContainerBinding
import app.view.obtainBinding
import com.ai.language.open.translate.ui.conversation.ConversationActivity

/**
 * Each holder reads speakerMode (0 or 1) on bind to pick the side and text.
 */
class ConversationAdapter(
    val speakerMode: Int,
    val activity: ConversationActivity
) : BaseListAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every item uses the same layout and holder; viewType is ignored.
        val binding = parent.obtainBinding(ContainerBinding::class.java, parent, false)
        return VoiceMessageViewHolder(this, binding)

    }
}
