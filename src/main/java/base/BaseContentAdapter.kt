package base

import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.adapter.TypedItem
import app.concat.FileItemAdapter

/**
 * A list of typed rows (news entries and the ad slots between them): each row's [TypedItem]
 * kind picks its view type, and its holder binds it.
 */
abstract class BaseContentAdapter : FileItemAdapter<Any>() {

    override fun getItemViewType(position: Int, list: List<Any>): Int =
        (list[position] as TypedItem).itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        (holder as BaseViewHolder).bind(item!!)
    }
}
