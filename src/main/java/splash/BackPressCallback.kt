package splash

import androidx.activity.OnBackPressedCallback

/** The splash screen takes back presses and does nothing with them, so back never leaves it half-started. */
class BackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
    }
}
