package androidx.fragment.app

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.ads3.ActivityExitAction
import app.ads3.AdPromptDialog
import app.core.runtime.TaskDispatcher
import com.ai.language.open.translate.ui.main.MainActivity

/**
 * The screens' back handling that callers name q0_2; kind tells the screens apart. Home (kind 9)
 * asks first (AdPromptDialog, the quit dialog) and leaves the app through ActivityExitAction on
 * confirm. A screen with a back interstitial in TaskDispatcher hands its back press there (the
 * interstitial where the limits allow one, then this callback off and back again); every other
 * screen closes.
 */
class q0_2(private val activity: Activity, private val kind: Int) : OnBackPressedCallback(true) {
    private companion object {
        /** This callback's kind -> TaskDispatcher's back-press kind of the same screen. */
        val BACK_AD_KINDS = mapOf(
            1 to 3, // camera
            2 to 8, // discount
            3 to 9, // discount main
            4 to 10, // favourites
            5 to 11, // file translation
            6 to 13, // recent files
            7 to 14, // file select
            11 to 16, // news list
            13 to 17, // phrases
            15 to 21, // language select
            16 to 22 // text translation
        )
    }

    override fun handleOnBackPressed() {
        when (kind) {
            9 -> {
                val home = activity as MainActivity
                val dialog = AdPromptDialog()
                dialog.onCancel = { ActivityExitAction(home, 0).invoke() }
                dialog.showDialog(home.supportFragmentManager)
            }
            else -> {
                val dispatchKind = BACK_AD_KINDS[kind]
                if (dispatchKind != null) TaskDispatcher(dispatchKind, activity, this).invoke()
                else activity.finish()
            }
        }
    }
}
