package app.chat

import androidx.lifecycle.MutableLiveData
import app.data2.ChatReply

/**
 * Directional conversation item.
 */
class DirectionItem(
    fromLang: String,
    val toLang: String,
    val entity: ChatReply
) : BaseMessageItem() {

    private val lang: String = fromLang
    /**
     * Starts false. While true, source language and text come from the translated side.
     */
    val swapped = MutableLiveData(false)
    var translatedText: String = ""

    override val itemType: Int
        get() = 2

    override fun getSourceLang(): String {
        return if (swapped.value == true) toLang else lang
    }

    override fun getText(): CharSequence {
        return if (swapped.value == true) translatedText else entity.replyContent
    }

    override fun isSameItem(other: Any?): Boolean {
        if (other !is DirectionItem) return false
        // Matched by its reply, so an item still matches itself after swapping or retranslation.
        return entity === other.entity
    }
}
