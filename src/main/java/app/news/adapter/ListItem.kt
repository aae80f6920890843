/*
 * Base for detail-list entries. Both diff checks rest on ==, which for ImageItem and NativeAdItem,
 * having no equals of their own, means identity.
 */
package app.news.adapter

import app.adapter.DiffableItem
import app.adapter.TypedItem

abstract class ListItem : DiffableItem, TypedItem {

    override fun areItemsTheSame(other: Any?): Boolean {
        val otherItem = other as? ListItem
        if (otherItem == null) {
            return false
        }
        return this == otherItem
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        return this == other
    }
}
