/*
 * Handles back presses on the chat-mate screen in one of two modes chosen by kind. In mode 0 the
 * press either goes to the ad binding's back button while a banner is pending, or opens a confirm
 * dialog whose confirm button runs a TaskDispatcher. In any other mode it asks AdManager to show
 * an interstitial ad. If the ad is visible, a WaitDialogFragment is shown and a main-scope
 * coroutine is given the dialog reference and the continue action; otherwise the continue action
 * runs at once.
 */
package app.chat

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import app.core.runtime.TaskDispatcher
import app.dialog.ConfirmDialog
import app.startup.AdManager
import app.startup.DialogDismissCoroutine
import app.startup.WaitDialogFragment
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.bumptech.glide.d_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The callback is built enabled (true). kind 0 selects the exit-confirmation branch, and every
 * other value selects the ad branch.
 */
class BackPressHandler(val activity: ChatMateActivity, val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                // While a banner is pending, the press is sent to the back button's click handler
                // and no dialog is shown.
                if (activity.bannerPending) {
                    activity.adBinding.backButton.performClick()
                } else {
                    val dialog = ConfirmDialog(activity)
                    val title = activity.getString(R.string.bot_exit)
                    // The two tip strings are joined with no separator, so any spacing has to come
                    // from the resources.
                    val message = activity.getString(R.string.bot_confirm_tip1) + activity.getString(R.string.bot_confirm_tip2)
                    dialog.title = title
                    dialog.message = message
                    val cancelRes = R.string.bot_confirm_exit_cancel
                    val confirmRes = R.string.bot_confirm_exit_ok
                    dialog.cancelTextRes = cancelRes
                    dialog.confirmTextRes = confirmRes
                    // The dispatcher is built now but runs only when the dialog's confirm action
                    // fires; cancelling never invokes it.
                    val confirmAction = TaskDispatcher(4, this, activity)
                    dialog.onConfirmAction = { confirmAction() }
                    dialog.show()
                }
            }
            else -> {
                // The returned visibility decides whether the code waits behind a dialog or
                // continues immediately.
                val visible = AdManager.showInsertAd(activity, "Back_Home_insert", null, true, 4)
                val continueAction = TaskDispatcher(5, activity, this)
                // Flag guards against opening the wait dialog twice.
                if (!d_2.e) {
                    // The ObjectRef gives the coroutine a shared holder for the dialog, so it
                    // works on the same instance that was shown.
                    val dialogRef = Ref.ObjectRef<DialogFragment>()
                    if (visible) {
                        d_2.e = true
                        val waitDialogFragment = WaitDialogFragment()
                        dialogRef.element = waitDialogFragment
                        // Any failure from show is swallowed, and the dismiss coroutine below is
                        // still launched with the same reference.
                        try {
                            waitDialogFragment.show(activity.supportFragmentManager, "WaitDialog")
                        } catch (e: Throwable) {
                            d_2.e = false
                        }
                        MainScope().launch(block = DialogDismissCoroutine(dialogRef, continueAction, null))
                    } else {
                        d_2.e = false
                        continueAction.invoke()
                    }
                }
            }
        }
    }
}
