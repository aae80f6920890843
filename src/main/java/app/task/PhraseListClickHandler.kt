/*
 * Click handler for a phrase list row's copy and share buttons, working on the title of the item
 * at the holder's current position. Kind 0 copies the title to the system clipboard and shows a
 * toast. Any other kind opens a share chooser with the title as plain text. Rows with no item, or
 * with a null title, are ignored.
 */
package app.task

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.translate.ToastUtils
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.phrase.PhaseListActivity

class PhraseListClickHandler(
    val holder: PhraseListViewHolder,
    val activity: PhaseListActivity,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val item = holder.currentItem()
                if (item != null) {
                    val text = item.title.value
                    if (text != null) {
                        // runCatching swallows any failure while copying to the clipboard, and the
                        // toast below is shown whether or not the copy succeeded.
                        runCatching {
                            // 2131821793: clip label
                            val data = ClipData.newPlainText(
                                BaseApplication.instance.getString(2131821793),
                                text
                            )
                            val clipboard = BaseApplication.appContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(data)
                        }
                        // 2131821025: "copied" message
                        ToastUtils.show(activity, 2131821025)
                    }
                }
            }
            else -> {
                val item = holder.currentItem()
                if (item != null) {
                    val text = item.title.value
                    if (text != null) {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, text)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        // Intent.createChooser wraps the send intent so that the system shows an
                        // app picker titled share.
                        activity.startActivity(Intent.createChooser(intent, "share"))
                    }
                }
            }
        }
    }
}
