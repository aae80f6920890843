/*
 * A list item that wraps one TranslationRecord. It is compared by record id for identity and by
 * equals for contents. It carries a SingleLiveEvent for the menu and can copy the record's text to
 * the clipboard.
 */
package app.chat

import app.adapter.DiffableItem
import android.content.ClipData
import app.dialog.SingleLiveEvent
import app.translate.ToastUtils
import app.util2.TranslationRecord
import com.ai.language.open.translate.R
import com.ai.language.open.translate.app.BaseApplication
import com.bumptech.glide.d_2

class ClipboardCopyItem(val entity: TranslationRecord) : DiffableItem {
    /** The conversation screen's name for the message. */
    val conversation: TranslationRecord get() = entity
    @JvmField
    val menuHelper = SingleLiveEvent<Boolean>()

    /**
     * The result is true only when the other item is also a ClipboardCopyItem with an equal entity
     * id. null or any other type gives false.
     */
    override fun areItemsTheSame(result: Any?): Boolean {
        val otherItem = result is ClipboardCopyItem
        if (!otherItem) return false
        return entity.id == (result as ClipboardCopyItem).entity.id
    }
    /**
     * No equals override exists, so contents match only for the very same instance.
     */
    override fun areContentsTheSame(result: Any?) = this == result
    fun copyText() {
        // Null text returns before the toast is shown.
        val text = entity.text ?: return
        // Clipboard failures are swallowed, but the toast below is still shown.
        runCatching {
            val clipData = ClipData.newPlainText(BaseApplication.getContext().getString(R.string.text_copied), text)
            d_2.o().setPrimaryClip(clipData)
        }
        ToastUtils.show(R.string.bot_translate_copy2)
    }

}
