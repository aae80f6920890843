package app.file.translate

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.ai.language.open.translate.R

/** Tells that the picked document has more text than one translation takes (50,000 characters). */
class FileSizeLimitDialog(val activity: Activity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.file_too_long)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
