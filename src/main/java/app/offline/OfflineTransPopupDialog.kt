package app.offline

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.discount.DiscountMainActivity

/**
 * Offline translation is for subscribers: the popup a non-subscriber gets on an offline model. Its
 * button opens the subscription page (entry 9, offline translation).
 */
class OfflineTransPopupDialog(private val activity: Activity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.offline_popup_title)
            .setMessage(R.string.offline_popup_message)
            .setPositiveButton(R.string.offline_popup_subscribe) { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(
                    Intent(activity, DiscountMainActivity::class.java).putExtra("likenncuvshbcsa", 9)
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
