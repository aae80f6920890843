/*
 * Waits for the activity to pause and then resume, and then records the return in grantedState. It
 * calls the callback with true only when checkedState is still false, the storage permission is
 * granted, and the shared counter b_2.j is zero.
 */
package com.ai.language.open.translate.tool

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.applinks.b_2
import com.hjq.permissions.XXPermissions
import kotlin.jvm.internal.Ref.BooleanRef as AdState

class PermissionUtilCheckPermissionResume1 (
    private val activity: FragmentActivity,
    private val grantedState: AdState,
    private val checkedState: AdState,
    private val callback: (Boolean) -> Unit
) : LifecycleEventObserver {

    private var pausedSeen = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only events from the bound activity count.
        if (source != activity) return
        if (!pausedSeen && event == Lifecycle.Event.ON_PAUSE) {
            pausedSeen = true
            return
        }

        if (pausedSeen && event == Lifecycle.Event.ON_RESUME) {
            // The return is recorded even when the permission was denied.
            grantedState.element = true
            activity.lifecycle.removeObserver(this)
            if (!checkedState.element && XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // The counter gates the callback across observers. With j = 0 the callback fires
                // and j becomes 1; a later grant sees j = 1, skips the callback and raises j to 2.
                if (b_2.j == 0) {
                    callback.invoke(true)
                }
                b_2.j += 1
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // 保底清理，避免泄漏
            activity.lifecycle.removeObserver(this)
        }
    }
}
