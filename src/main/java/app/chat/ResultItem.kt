/*
 * Wraps a ChatRequest as list item type 1, with a fixed source language and the request's content
 * as its text.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import app.data2.ChatRequest

/**
 * Message item backed by a chat request.
 */
class ResultItem(fromLang: String, val entity: ChatRequest) : BaseMessageItem() {

    private val lang: String = fromLang

    override val itemType: Int
        get() = 1

    @JvmField
    val swapped = MutableLiveData(false)

    override fun getSourceLang(): String {
        return lang
    }

    override fun getText(): CharSequence {
        return entity.getContent()
    }

    override fun isSameItem(other: Any?): Boolean {
        if (other !is ResultItem) return false
        // Matches by equals on the request, unlike DirectionItem, which matches by identity.
        return entity == other.entity
    }
}
