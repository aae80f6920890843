/*
 * Handles the result of a storage-permission request. A grant is logged and passed to the granted
 * callback with true. Below API 30, a denial shows a guide dialog whose cancel action re-runs
 * PermissionCheckTask with the same callbacks. From API 30 on, a denial calls the denied callback.
 * Both paths share b_2.j with PermissionCheckTask, so only the first result after it is reset
 * reaches a callback.
 */
package app.translate

import android.os.Build
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsReporter
import app.camera.GuideDialogFragment
import com.hjq.permissions.OnPermissionCallback

class StoragePermissionCallback(
    private val requestCode: Int,
    private val activity: FragmentActivity,
    private val onDeniedCallback: () -> Unit,
    private val onGrantedCallback: (Boolean) -> Unit
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        // Below API 30 the guide dialog carries requestCode as its variant. Dismissing it reports
        // denial, and any exception while it is built or shown is swallowed.
        if (Build.VERSION.SDK_INT < 30) {
            try {
                AnalyticsReporter.reportEventWithArg("AT_Perm_storage_show", "design")
                GuideDialogFragment().apply {
                    variant = requestCode
                    onCancel = PermissionCheckTask(
                        doNotAskAgain,
                        this@StoragePermissionCallback.activity,
                        onGrantedCallback,
                        requestCode,
                        onDeniedCallback
                    )
                    onDismissCallback = { onDeniedCallback() }
                }.showDialog(activity.supportFragmentManager)
            } catch (e: Throwable) {
            }
            return
        }
        // For example, two onDenied calls in a row after a reset call onDeniedCallback once and
        // leave j at 2.
        if (com.facebook.applinks.b_2.j == 0) {
            onDeniedCallback()
        }
        com.facebook.applinks.b_2.j++
    }

    /**
     * Logs the grant as coming from the system prompt, then reports true only for the first result
     * since the last reset.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        AnalyticsReporter.reportEventWithArg("AT_Perm_storage_show", "system")
        AnalyticsReporter.reportEvent("AT_Perm_storage_enable", null)
        if (com.facebook.applinks.b_2.j == 0) {
            onGrantedCallback(true)
        }
        com.facebook.applinks.b_2.j++
    }
}
