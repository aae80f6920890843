package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Follows the screen: on, off, and unlocked by the user (registered by BaseApplication). */
class ScreenStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> screenOn = true
            Intent.ACTION_SCREEN_OFF -> {
                screenOn = false
                userPresent = false
            }
            Intent.ACTION_USER_PRESENT -> userPresent = true
        }
    }

    companion object {
        @JvmField
        var screenOn = true

        /** Whether the user has unlocked the device since the screen last went off. */
        @JvmField
        var userPresent = true
    }
}
