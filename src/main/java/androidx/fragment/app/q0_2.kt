package androidx.fragment.app

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.ads3.ActivityExitAction
import app.ads3.AdPromptDialog
import com.ai.language.open.translate.ui.main.MainActivity

/**
 * The screens' back handling that callers name q0_2; kind tells the screens apart. Home (kind 9)
 * asks first (AdPromptDialog, the quit dialog) and leaves the app through ActivityExitAction on
 * confirm; every other screen closes.
 */
class q0_2(private val activity: Activity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            9 -> {
                val home = activity as MainActivity
                val dialog = AdPromptDialog()
                dialog.onCancel = { ActivityExitAction(home, 0).invoke() }
                dialog.showDialog(home.supportFragmentManager)
            }
            else -> activity.finish()
        }
    }
}
