package app.chat

import adapter.DiffableItem
import adapter.ListItem
import android.content.ClipData
import com.ai.language.open.translate.R
import com.bumptech.glide.d_2
import app.translate.ToastUtils
import app.config.AdConfig
import app.dialog.SingleLiveEvent

abstract class BaseMessageItem : DiffableItem, ListItem {
    val itemState = SingleLiveEvent<Boolean>()

    /**
     * The comparison relies on equals, so subclasses decide whether this is by content or by
     * identity.
     */
    override fun equalsItem(other: Any?) = this == other

    abstract fun getCopyLabel(): String?

    abstract fun getCopyText(): CharSequence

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
