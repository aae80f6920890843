/*
 * Builds chat rows by item type. getItemViewType reads itemType from TypedItem items, and
 * onCreateViewHolder maps that value to a holder. Type 1 gets an ImageCardBinding2 card. Type 2
 * and any other value both inflate ImageListItemBinding, but wrap it in different holders.
 */
package app.chat

import app.adapter.BaseListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageCardBinding2
import app.ui.binding.ImageListItemBinding
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import app.adapter.inflateBinding
import app.adapter.TypedItem

class ChatMessageAdapter(val activity: ChatMateActivity) : BaseListAdapter() {

    /** Each message says which row shows it (TextItem 0, ResultItem 1, DirectionItem 2). */
    override fun getItemViewType(position: Int): Int = (getItem(position) as? TypedItem)?.itemType ?: 0

    /**
     * Items that are not TypedItem report 0, and unknown values land in the text holder; type 7,
     * for example, gives TextMessageViewHolder. Only the type 1 and type 2 holders receive this
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ResultItemViewHolder(this, inflateBinding(parent, ImageCardBinding2::class.java, parent, false) as ImageCardBinding2)
            2 -> ChatMateViewHolder(this, inflateBinding(parent, ImageListItemBinding::class.java, parent, false) as ImageListItemBinding)
            else -> TextMessageViewHolder(inflateBinding(parent, ImageListItemBinding::class.java, parent, false) as ImageListItemBinding)
        }
    }
}
