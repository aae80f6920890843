/*
 * Detects the return from the storage-permission screen: it waits for a pause followed by a resume
 * of the given activity, then checks MANAGE_EXTERNAL_STORAGE. It reports the result to the
 * callback, logs an event when the permission is granted, and removes itself.
 */
package com.ai.language.open.translate.tool

import app.analytics.AnalyticsReporter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.hjq.permissions.XXPermissions

class PermissionUtilBindCheckStorageLifecycle1 (
    private val activity: FragmentActivity,
    private val callback: ((Boolean) -> Any?)?
) : LifecycleEventObserver {

    private var pausedSeen = false
    private val permission = "android.permission.MANAGE_EXTERNAL_STORAGE"

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events from any other lifecycle owner are ignored, so only this activity's pause and
        // resume count.
        if (source !== activity) return

        // 忽略首次进入页面时的 RESUME，待经历一次 PAUSE 再回到 RESUME 才认为是从授权返回
        if (!pausedSeen && event == Lifecycle.Event.ON_PAUSE) {
            pausedSeen = true
            return
        }

        // For example, RESUME is ignored, then PAUSE sets the flag, then RESUME checks the
        // permission. Later pauses after the flag is set do nothing.
        if (pausedSeen && event == Lifecycle.Event.ON_RESUME) {
            val granted = XXPermissions.isGranted(activity, permission)
            if (granted) {
                AnalyticsReporter.trackEvent("AT_Perm_storage_enable", null)
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }
            // Removing the observer makes the check run at most once per observer.
            activity.lifecycle.removeObserver(this)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // On destroy without a return from the permission screen, the callback is never
            // invoked.
            activity.lifecycle.removeObserver(this)
        }
    }
}
