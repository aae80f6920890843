/*
 * Polls every two seconds until the all-files-access permission is granted or stopFlag is set.
 * Once access is granted and b_2.j is 0, it brings the activity back to the front and records this
 * in relaunchedFlag. The Ref.BooleanRef parameters let the caller and this coroutine share mutable
 * flags.
 */
package app.translate

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun permissionWaitCoroutine(stopFlag: Ref.BooleanRef, activity: FragmentActivity, relaunchedFlag: Ref.BooleanRef) {
    // Returns at once if the caller already stopped or access is already granted.
    if (stopFlag.element || XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {

        return
    }

    while (true) {
        delay(2000L)
        // bring the activity back to the front once the permission is granted
        val permissions = arrayOf("android.permission.MANAGE_EXTERNAL_STORAGE")
        if (XXPermissions.isGranted(activity, *permissions)) {
            try {
                if (com.facebook.applinks.b_2.j == 0) {
                    val intent = Intent(activity, activity.javaClass)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivity(intent)

                    relaunchedFlag.element = true
                }
            } catch (e: Exception) {
                e.stackTraceToString()
            }


        }

        // A grant also ends the loop, so at most one relaunch happens per call.
        if (stopFlag.element || XXPermissions.isGranted(
                activity, "android.permission.MANAGE_EXTERNAL_STORAGE"
            )
        ) {
            break
        }
    }
}
