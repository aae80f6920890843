/*
 * A selectable list item that reports view type 1 and carries a fixed id string.
 */
package app.news.adapter

class HistoryListItem : BaseListItem() {
    override val itemType: Int get() {
        return 1
    }

    val id = "AT_History_list_native"

    var selected = false
}
