package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.m_2

class SystemDialogReceiver : BroadcastReceiver() {

    private val handler = Handler(Looper.getMainLooper())
    var lastReceivedTime: Long = 0
    private val dismissRunnable = m_2(this, 8)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        if (intent.action != Intent.ACTION_CLOSE_SYSTEM_DIALOGS) return
        // A missing reason extra gives null, which matches none of the three values.
        val reason = intent.getStringExtra("reason")
        // Home key, recent apps or a navigation gesture closed the system dialogs
        if (reason == "fs_gesture" || reason == "homekey" || reason == "recentapps") {
            // Removing first keeps a single pending dismissal, so repeated broadcasts within a
            // second postpone it instead of stacking runs.
            handler.removeCallbacks(dismissRunnable)
            handler.postDelayed(dismissRunnable, 1000L)
        }
    }
}
