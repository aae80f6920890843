package base

import app.adapter.BaseListAdapter
import app.adapter.TypedItem

/** A [BaseListAdapter] of typed rows: each row's [TypedItem] kind picks its view type. */
abstract class BaseAdapter : BaseListAdapter() {

    override fun getItemViewType(position: Int): Int = (getItem(position) as TypedItem).itemType
}
