/*
 * Gives list items diffing based on equals: identity and content checks both use equality, and the
 * content check also requires another BaseListItem.
 */
package app.news.adapter

import app.adapter.DiffableItem
import app.adapter.TypedItem

abstract class BaseListItem : DiffableItem, TypedItem {
    override fun areContentsTheSame(other: Any?): Boolean {
        if (other !is BaseListItem) return false
        return this == other
    }

    final override fun areItemsTheSame(other: Any?): Boolean {
        return this == other
    }
}
