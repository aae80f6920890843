/*
 * Sends a view click to one of two InitWebViewActivity actions, fixed at construction. As a (View)
 * -> Unit, it fits wherever a click lambda is expected.
 */
package app.init.animation

import android.view.View
import com.ai.language.open.translate.ui.init.InitWebViewActivity

// mode 0 navigates back, any other value reloads the page
class InitWebViewClickListener(private val activity: InitWebViewActivity, private val mode: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                // Goes through the dispatcher, so enabled back callbacks run before the default
                // back handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.reloadPage()
            }
        }
    }
}
