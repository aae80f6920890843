/*
 * Polls every 1.5 seconds while b_2.m stays true, until b_2.i(true) returns true. It then starts
 * the owner's activity class again with NEW_TASK, CLEAR_TOP and SINGLE_TOP and launches
 * ForegroundStopTask on AppScope. If m is false at a check, it returns without doing either.
 */
package app.translate

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner as y_2
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.coroutine.AppScope

class RelaunchActivityJob(
    private val owner: y_2
) {
    suspend fun run() {
        while (true) {
            if (!com.facebook.applinks.b_2.m) {
                return
            }
            delay(1500)
            if (com.facebook.applinks.b_2.i(true)) {
                break
            }
        }
        // A failure to start the activity, including the owner not being an AppCompatActivity, is
        // swallowed so the follow-up task still launches.
        runCatching {
            val intent = Intent(
                BaseApplication.getApplication(),
                (owner as AppCompatActivity).javaClass
            )
            // NEW_TASK | CLEAR_TOP | SINGLE_TOP
            intent.addFlags(872415232)
            BaseApplication.getApplication().startActivity(intent)
        }
        AppScope.launch(block = ForegroundStopTask(null) as suspend CoroutineScope.() -> Unit)
    }
}
