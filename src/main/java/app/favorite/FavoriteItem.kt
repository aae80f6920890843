/*
 * Wraps a translate request for list diffing: two items are the same when their entity ids match.
 */
package app.favorite

import app.adapter.DiffableItem
import app.util2.TranslateRequest

class FavoriteItem(val entity: TranslateRequest) : DiffableItem {

    override fun areItemsTheSame(other: Any?): Boolean {
        if (other !is FavoriteItem) {
            return false
        }

        return entity.id == other.entity.id
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        // equals is not overridden, so contents match only when both are the same instance.
        return this == other
    }
}
