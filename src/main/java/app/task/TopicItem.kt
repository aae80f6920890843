/*
 * Holds one topic row's list state: the language pair copied from its TopicViewModel, the owner's
 * shared loading flag, and per-row LiveData for the saved history entry, check state and title.
 */
package app.task

import androidx.lifecycle.MutableLiveData
import app.adapter.DiffableItem
import app.util2.TranslateRequest

/**
 * One topic row; [topicId] is the string resource of the topic text.
 */
class TopicItem(
    val owner: TopicViewModel,
    val topicId: Int
) : DiffableItem {

    /**
     * These are copied once at construction, so later changes to the owner's languages do not
     * reach existing items.
     */
    val languageCode = owner.languageCode
    val targetLanguage = owner.targetLanguage

    val selection = MutableLiveData<TranslateRequest?>()
    val checked = MutableLiveData<Boolean?>(false)
    val loading = owner.loading
    val title = MutableLiveData<String?>()

    override fun areItemsTheSame(other: Any?): Boolean {
        if (other !is TopicItem) return false
        return this.topicId == other.topicId
    }

    override fun areContentsTheSame(other: Any?): Boolean {
        if (other !is TopicItem) return false
        // TopicItem does not override equals, so contents match only for the same instance.
        return this == other
    }
}
