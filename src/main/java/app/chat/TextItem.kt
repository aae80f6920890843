/*
 * Holds a spanned text and a source language as list item type 0.
 */
package app.chat

import android.text.SpannedString

/**
 * Plain text message item.
 */
class TextItem(fromLang: String, entity: SpannedString) : BaseMessageItem() {

    private val text: CharSequence = entity
    private val lang: String = fromLang

    override val itemType: Int
        get() = 0

    override fun getSourceLang(): String = lang

    override fun getText(): CharSequence = text

    override fun isSameItem(other: Any?): Boolean {
        if (other !is TextItem) return false
        // Compares the items themselves, not their text, so two items with equal text need not
        // match.
        return this == other
    }
}
