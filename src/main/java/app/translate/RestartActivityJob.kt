/*
 * After a first 500 ms wait, polls every 500 ms while the given scope is active. Each time
 * condition(activity) holds, it starts targetActivity's class from activity, so the start can
 * repeat on every tick until the scope is cancelled.
 */
package app.translate

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ai.language.open.translate.app.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RestartActivityJob(
    private val condition: (Context) -> Boolean,
    private val activity: FragmentActivity,
    private val targetActivity: FragmentActivity
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // A scope that is already cancelled returns at once without waiting or starting anything.
        if (!coroutineScope.isActive) {
            return
        }
        delay(500)
        while (true) {
            if (condition(activity)) {
                val intent = Intent(BaseApplication.getApplication(), targetActivity.javaClass)
                // NEW_TASK | CLEAR_TOP | SINGLE_TOP
                intent.setFlags(872415232)
                activity.startActivity(intent)
            }
            if (!coroutineScope.isActive) {
                break
            }
            delay(500)
        }
    }
}
