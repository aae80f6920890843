package app.chat

import app.adapter.DiffableItem
import app.adapter.TypedItem as ListItem
import android.content.ClipData
import com.ai.language.open.translate.R
import com.bumptech.glide.d_2
import app.translate.ToastUtils
import app.config.AdConfig
import app.dialog.SingleLiveEvent

abstract class BaseMessageItem : DiffableItem, ListItem {
    @JvmField
    val itemState = SingleLiveEvent<Boolean>()

    /**
     * The comparison relies on equals, so subclasses decide whether this is by content or by
     * identity.
     */
    open fun isSameContent(other: Any?) = this == other

    /** Whether other is this message (its subclasses' isSameItem); the list's diff asks through DiffableItem. */
    abstract fun isSameItem(other: Any?): Boolean

    override fun areItemsTheSame(other: Any?) = isSameItem(other)

    override fun areContentsTheSame(other: Any?) = isSameContent(other)

    /** The message's language and text: what copy and play take. */
    abstract fun getSourceLang(): String

    abstract fun getText(): CharSequence

    open fun getCopyLabel(): String? = getSourceLang()

    open fun getCopyText(): CharSequence = getText()

    fun displayName() = getText()

    fun displayText() = getText()

    fun copyText() {
        val text = getCopyText().toString()
        try {
            val clip = ClipData.newPlainText(
                AdConfig.appContext().getString(2131821793),
                text
            )
            d_2.o().setPrimaryClip(clip)
        } catch (err: Throwable) {
            // clipboard failures are ignored
        }
        ToastUtils.show(R.string.copy_success)
    }
}
