package app.chat

import app.list.BaseListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageCardBinding2
import app.ui.binding.ImageListItemBinding
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import util.MapFactory

class ChatMessageAdapter(val activity: ChatMateActivity) : BaseListAdapter() {

    /**
     * View types 1 and 2 get dedicated holders. Any other value, including unknown ones, falls
     * back to a text holder, which uses the same item layout as type 2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ResultItemViewHolder(this, MapFactory.inflateBinding(parent, ImageCardBinding2::class.java, parent, false) as ImageCardBinding2)
            2 -> ChatMateViewHolder(this, MapFactory.inflateBinding(parent, ImageListItemBinding::class.java, parent, false) as ImageListItemBinding)
            else -> TextMessageViewHolder(MapFactory.inflateBinding(parent, ImageListItemBinding::class.java, parent, false) as ImageListItemBinding)
        }
    }
}
