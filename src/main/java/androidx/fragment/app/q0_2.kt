package androidx.fragment.app

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.ads3.ActivityExitAction
import com.ai.language.open.translate.ui.main.MainActivity

/**
 * The screens' back handling that callers name q0_2; kind tells the screens apart. Home (kind 9)
 * leaves the app through ActivityExitAction; every other screen closes.
 */
class q0_2(private val activity: Activity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            9 -> ActivityExitAction(activity as MainActivity, 0).invoke()
            else -> activity.finish()
        }
    }
}
