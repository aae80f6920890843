package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.receiver.RetryScheduler

/**
 * Follows the screen (registered by BaseApplication): when it comes on or is unlocked, the timed
 * pushes' check (RetryScheduler.retryTask) runs on the main thread.
 */
class ScreenStateReceiver : BroadcastReceiver() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> {
                // Removing first keeps a single pending check when the screen comes on and is
                // unlocked within a second, as SystemDialogReceiver does for the home key.
                handler.removeCallbacks(RetryScheduler.retryTask)
                handler.postDelayed(RetryScheduler.retryTask, 1000L)
            }
        }
    }
}
