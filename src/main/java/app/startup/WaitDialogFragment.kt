package app.startup

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The plain "please wait" dialog a screen shows behind an interstitial (tag "WaitDialog"); the
 * DialogDismissCoroutine launched with it dismisses it.
 */
class WaitDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
}
