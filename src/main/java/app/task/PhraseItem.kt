package app.task

import app.list.DiffableItem
import app.phrase.PhraseTopic

class PhraseItem(
    parent: PhraseGroup,
    val entity: PhraseTopic
) : DiffableItem {

    init {
        parent.name
        parent.lang
    }

    override fun isSameItem(other: Any?): Boolean {
        if (other !is PhraseItem) {
            return false
        }
        // Same row when the topic name resources match.
        return entity.nameRes == other.entity.nameRes
    }

    override fun isSameContent(other: Any?): Boolean {
        if (other !is PhraseItem) {
            return false
        }
        // There is no equals override, so content matches only for the same instance.
        return this == other
    }
}
