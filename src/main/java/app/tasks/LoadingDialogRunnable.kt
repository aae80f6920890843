package app.tasks

import android.app.Dialog

/** Closes the loading dialog it is posted for (kind 13: LoadingDialog, 1.5 s after it shows). */
class LoadingDialogRunnable(private val dialog: Dialog, private val kind: Int) : Runnable {
    override fun run() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
