/*
 * Turns one test-screen button click into an action chosen by the integer clickType fixed at
 * construction. Most branches flip a flag or number in PrefStore and echo the new value into a
 * label of TestActivity's binding. Other branches open a notification test screen, attach or
 * detach a floating overlay, or show a rating or loading dialog. One handler instance serves one
 * clickType.
 */
package app.handlers

import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowMetrics
import app.ads3.LoadingDialog
import app.dialog.BaseVbDialogFragment
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import app.ui.binding.TranslateInputBinding
import app.ui.getBounds
import app.ui.getWindowBounds
import app.ui.screentrans.PanelController
import app.ui2.RatingDialog
import app.ui2.TranslateViewModel
import com.ai.language.open.translate.ui.about.TestActivity
import com.ai.language.open.translate.ui.about.TestNotiActivity
import java.util.Objects

/**
 * Handles individual click actions for the TestActivity's test buttons.
 * Each click type toggles a test setting or opens a test screen.
 */
class TestClickHandler(
    private val activity: TestActivity,
    private val clickType: Int
) : (View) -> Unit {
    /**
     * Each toggle branch reads PrefStore, writes the flipped value back and then updates its
     * label, so the label matches what this click stored.
     */
    override fun invoke(view: View) {
        when (clickType) {
            0 -> {
                // Reads with default false, so the first click on a fresh install stores and shows
                // true, and later clicks alternate.
                val newValue = !PrefStore.getBoolean("cRTtkAWLKm", false)
                PrefStore.putBoolean(newValue, "cRTtkAWLKm")
                TestActivity.getBinding(activity).hintText.text = "show discount every time：$newValue"
            }

            1 -> {
                // Any nonzero stored number counts as on and becomes 0, and 0 becomes 1, so a
                // stray value such as 3 resets to 0 on the next click.
                val newValue = if (PrefStore.getInt("at_ds_choose", 0) != 0) 0 else 1
                PrefStore.putInt(newValue, "at_ds_choose")
                TestActivity.getBinding(activity).footerText.text = "ds_choose：$newValue"
            }

            2 -> {
                val newValue = !PrefStore.getBoolean("MuCWyZkoaQ", false)
                PrefStore.putBoolean(newValue, "MuCWyZkoaQ")
                TestActivity.getBinding(activity).labelOne.text = "no cd：$newValue"
            }

            3 -> {
                val newValue = !PrefStore.getBoolean("nfldzgnwqlrkt", false)
                PrefStore.putBoolean(newValue, "nfldzgnwqlrkt")
                TestActivity.getBinding(activity).valueThree.text = "test sync：$newValue"
            }

            4 -> {
                // currentWindowMetrics exists only from Android R, so this branch does nothing on
                // older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Reads the root view's bounds and the window and display metrics.
                    val rootView = TestActivity.getBinding(activity).root
                    rootView.getBounds().toString()
                    rootView.getWindowBounds().toString()
                    val windowMetrics: WindowMetrics = activity.window.windowManager.currentWindowMetrics
                    val displayMetrics = rootView.context.resources.displayMetrics
                    Objects.toString(windowMetrics)
                    Objects.toString(displayMetrics)
                }
            }

            5 -> {
                // Stores 1 in at_preinstall_on when RemoteConfigDefaults.isPreinstallOff() returns
                // true and 0 otherwise, then shows that number in the label.
                val newValue = if (RemoteConfigDefaults.isPreinstallOff()) 1 else 0
                val dynValue = PrefStore.isInitialized
                PrefStore.putInt(newValue, "at_preinstall_on")
                TestActivity.getBinding(activity).actionText.text = "test preinstall on:$newValue"
            }

            6 -> TestNotiActivity.start(activity)

            7 -> {
                // Attaching the overlay needs draw-over-other-apps permission; without it the
                // click calls b_2.y with the activity and n0_2.J instead.
                if (Settings.canDrawOverlays(activity)) {
                    val controller = PanelController.instance.value
                    val overlay = controller.overlay
                    // The attach state is read from the overlay view itself, so repeated clicks
                    // alternate between showing and removing the panel.
                    if (overlay.view.isAttachedToWindow) overlay.detach() else overlay.attach()
                } else {
                    com.facebook.applinks.b_2.y(activity, androidx.activity.n0_2.J)
                }
            }

            8 -> {
                // RatingDialog is typed as the generic base dialog and shown through the
                // activity's support fragment manager.
                val dlg: BaseVbDialogFragment<TranslateInputBinding, TranslateViewModel> = RatingDialog()
                dlg.showDialog(activity.supportFragmentManager)
            }

            9 -> LoadingDialog(activity).show()

            10 -> {
                val newValue = !PrefStore.getBoolean("YoeOJBaQSu", false)
                PrefStore.putBoolean(newValue, "YoeOJBaQSu")
                TestActivity.getBinding(activity).bodyText.text = "btn only show full native：$newValue"
            }

            else -> {
                // Every clickType outside 0 to 10, including negative ones, lands here and flips
                // CACRIEtzFy.
                val newValue = !PrefStore.getBoolean("CACRIEtzFy", false)
                PrefStore.putBoolean(newValue, "CACRIEtzFy")
                TestActivity.getBinding(activity).valueOne.text = "only banner2:$newValue"
            }
        }
    }
}
