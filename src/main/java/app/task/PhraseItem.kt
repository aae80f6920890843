/*
 * List item wrapping a paged entity for the diffing adapter. Two items count as the same when
 * their page values match, and their contents count as the same when they compare equal with ==.
 */
package app.task

import app.adapter.DiffableItem
import fetchresult.ListPage

class PhraseItem(
    parent: TopicPickerViewModel,
    val entity: ListPage<Int>
) : DiffableItem {

    init {
        parent.sourceLanguage
        parent.defaultLanguage
    }

    override fun areItemsTheSame(other: Any?): Boolean {
        if (other !is PhraseItem) {
            return false
        }
        return entity.page == other.entity.page
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        if (other !is PhraseItem) {
            return false
        }
        return this == other
    }
}
