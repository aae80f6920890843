package com.ai.language.open.translate.tool

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

/** Watches for the user's return from a system permission page. */
object PermissionUtil {
    /**
     * After the next pause and resume of activity (the user back from the settings page), reports
     * a granted storage permission to onGranted(true), once.
     */
    @JvmStatic
    fun checkPermissionResume(activity: FragmentActivity, onGranted: (Boolean) -> Unit) {
        activity.lifecycle.addObserver(
            PermissionUtilCheckPermissionResume1(activity, Ref.BooleanRef(), Ref.BooleanRef(), onGranted)
        )
    }

    /** After the next pause and resume of activity, tells callback whether the storage permission is held. */
    @JvmStatic
    fun bindCheckStorageLifecycle(activity: FragmentActivity, permission: String, callback: (Boolean) -> Any?) {
        activity.lifecycle.addObserver(PermissionUtilBindCheckStorageLifecycle1(activity, callback))
    }
}
