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

    /** The user went to the notification settings (set on leaving the screen, cleared on the return). */
    @JvmField
    var m: Boolean = false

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

    // --- ad members (ads): prices of TopOn ads

    /**
     * The price TopOn holds for a loaded ad: the double field [field] of the ad object when the
     * SDK has one, else the eCPM of the ad source that filled it.
     */
    @JvmStatic
    fun a(ad: Any, info: com.anythink.core.api.ATAdInfo, field: String): Double {
        try {
            val f = ad.javaClass.getDeclaredField(field)
            f.isAccessible = true
            val value = f.getDouble(ad)
            if (value > 0.0) return value
        } catch (t: Throwable) {
            // not a field of this SDK version
        }
        return info.ecpm
    }

    /**
     * An estimate between [low] and [high] for a placement whose network gives no price: the same
     * placement always gets the same value.
     */
    @JvmStatic
    fun b(placementId: String?, low: Double, high: Double): Double {
        val h = Math.abs((placementId ?: "").hashCode() % 1000) / 1000.0
        return low + (high - low) * h
    }

    /** The network id (as in the config) of a TopOn network firm id: 2 AdMob, 1 Meta, 50 Pangle, others TopOn. */
    @JvmStatic
    fun c(networkFirmId: Int): Int = when (networkFirmId) {
        2 -> 4
        1 -> 11
        50 -> 6
        else -> 26
    }

    /** The impression of a TopOn ad as a price sample: its network and its eCPM. */
    @JvmStatic
    fun d(info: com.anythink.core.api.ATAdInfo?): ads.mediation.PriceSample =
        ads.mediation.PriceSample(c(info?.networkFirmId ?: 26), info?.ecpm ?: 0.0)

    /** True when the ad TopOn filled comes from a custom network (its extra info names "custom"). */
    @JvmStatic
    fun e(extInfoMap: Map<String, Any?>?): Boolean = extInfoMap?.containsKey("custom") == true

    /**
     * Asks for the draw-over-apps permission: the system's settings screen for it opens, and result
     * is told whether the app holds it as of the request.
     */
    @JvmStatic
    fun y(activity: FragmentActivity, result: Function1<Any?, *>?) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, android.net.Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
        result?.invoke(Settings.canDrawOverlays(activity))
    }
}
