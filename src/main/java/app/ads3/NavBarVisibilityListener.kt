/*
 * Hides the navigation bar again six seconds after it appears, using the activity's bannerShown
 * field to remember the last seen visibility. Only a change from hidden to visible cancels and
 * restarts the pending splashJob, so a bar that stays visible does not reset the timer.
 */
package app.ads3

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ai.language.open.translate.ui.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavBarVisibilityListener(val activity: MainActivity) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsets
    ): WindowInsets {
        val isNavigationBarVisiable = windowInsets.isVisible(WindowInsets.Type.navigationBars())
        if (activity.bannerShown.not() && isNavigationBarVisiable) {
            activity.splashJob?.cancel(null)
            activity.splashJob = activity.lifecycleScope.launch {
                delay(6000)
                // The bar is hidden only if the activity is still resumed when the delay ends.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) activity.window.insetsController?.hide(WindowInsets.Type.navigationBars())
            }
        }
        activity.bannerShown = isNavigationBarVisiable
        // Insets are passed on unchanged, not consumed.
        return windowInsets
    }
}
