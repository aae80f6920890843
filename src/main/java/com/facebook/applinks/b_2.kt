package com.facebook.applinks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.config.AdConfig

/**
 * The app's merged helpers that its callers name com.facebook.applinks.b_2: the notification
 * permission (check, request, and the callbacks BaseActivity runs with the result) and the
 * permission-callback counter j.
 */
object b_2 {
    /** How often the current permission callback has fired; callers reset it before a request. */
    @JvmField
    var j: Int = 0

    /** Runs when the notification permission request (code 0x20FF) is granted. */
    @JvmField
    var k: Function0<*>? = null

    /** Runs when the notification permission request (code 0x20FF) is denied. */
    @JvmField
    var l: Function0<*>? = null

    /**
     * Whether the app may post notifications: notifications are enabled for the app and, from
     * Android 13, the POST_NOTIFICATIONS permission is granted.
     */
    @JvmStatic
    fun i(checkPermission: Boolean): Boolean {
        val context = AdConfig.getApplication()
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        if (checkPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * Asks for the notification permission. From Android 13 the system dialog is shown and the
     * result reaches BaseActivity.onRequestPermissionsResult (0x20FF), which runs granted or
     * denied; before that the app's notification settings are opened.
     */
    @JvmStatic
    fun x(activity: FragmentActivity, granted: Function0<*>?, denied: Function0<*>?) {
        k = granted
        l = denied
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0x20FF)
        } else {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            activity.startActivity(intent)
        }
    }
}
