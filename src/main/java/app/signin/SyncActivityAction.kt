/*
 * Handles SyncActivity's callbacks according to an action code fixed at construction. invoke casts
 * the value to the type that code expects, so each code must be paired with the matching value
 * type or the cast throws ClassCastException. Codes 0 and 3 take a Boolean and switch the loading
 * dialog and the syncing controls, 1 and 2 take Unit and finish the activity, and 4 shows a toast
 * for a BooleanHolder. Code 5, code 6 and any other code treat the value as a clicked View and
 * pass it to onClick.
 */
package app.signin

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.analytics.AnalyticsReporter
import app.dialog.ConfirmDialog2
import app.translate.BooleanHolder
import app.translate.ToastUtils
import com.ai.language.open.translate.ui.login.SyncActivity
import signin.DialogClickListener

class SyncActivityAction(
    private val activity: SyncActivity,
    private val action: Int
) : (Any?) -> Unit {

    fun onClick(view: View) {
        when (action) {
            5 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            6 -> {
                AnalyticsReporter.trackEvent("AT_Login_logout", null)
                activity.viewModel3.signOut()
            }

            else -> {
                // Any code other than 5 and 6 opens the confirm dialog, and
                // DialogClickListener(activity, 0) runs when it is dismissed.
                val dialog = ConfirmDialog2()
                dialog.setValues(2131821116, 2131821117)
                dialog.onDismiss = DialogClickListener(activity, 0)
                dialog.showDialog(activity.supportFragmentManager)
            }
        }
    }

    /**
     * The Unit parameter only fits the values sent with codes 1 and 2.
     */
    fun onFinish(unit: Unit) {
        activity.finish()
    }

    override fun invoke(value: Any?) {
        when (action) {

            0 -> {
                // A value that is not a Boolean throws here.
                val adsInfo = value as Boolean
                if (adsInfo) {
                    activity.loadingDialog.show()
                } else {
                    activity.loadingDialog.dismiss()
                }
            }

            1 -> onFinish(value as Unit)

            2 -> onFinish(value as Unit)

            3 -> {
                // While syncing, buttons are disabled and the sync icon spins
                val isSyncing = value as Boolean? == true
                if (isSyncing) {
                    activity.binding.footerLayout.isEnabled = false
                    activity.binding.statusText.isEnabled = false
                    activity.binding.nameBanner.isEnabled = false
                    // Spins around the view's centre from 0 to 359 degrees once a second and
                    // repeats until clearAnimation runs in the other branch.
                    val rotate = RotateAnimation(
                        0f, 359f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    ).apply {
                        duration = 1000
                        repeatCount = Animation.INFINITE
                    }
                    activity.binding.nameBanner.startAnimation(rotate)
                } else {
                    activity.binding.footerLayout.isEnabled = true
                    activity.binding.statusText.isEnabled = true
                    activity.binding.nameBanner.isEnabled = true
                    activity.binding.nameBanner.clearAnimation()
                }
            }

            // The enabled flag decides which of the two string resources is shown.
            4 -> {
                val result = value as BooleanHolder
                ToastUtils.showToastRes(
                    activity,
                    if (result.enabled) 2131821175 else 2131821174
                )
            }

            // Codes 5 and 6 share this path, and only onClick tells them apart.
            5 -> onClick(value as View)

            6 -> onClick(value as View)

            else -> onClick(value as View)
        }
    }
}
