/*
 * After five seconds, hides the window's navigation bars, but only if immersiveMode is still on
 * and shouldShowNavigationBar returns false.
 */
package app.ads3

import android.view.WindowInsets
import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.delay

suspend fun hideNavigationBars(activity: MainActivity) {
    delay(5000)
    if (activity.immersiveMode && !activity.shouldShowNavigationBar()) {
        // Nothing is hidden if the window has no insets controller.
        activity.window
            .insetsController
            ?.hide(WindowInsets.Type.navigationBars())
        activity.immersiveMode = true
    }
}
