package com.facebook.appevents

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.telephony.TelephonyManager
import java.security.MessageDigest
import java.util.Locale

/**
 * The app's merged static helpers that its callers name com.facebook.appevents.j_2: the device
 * information the ad requests send (read once and kept), and the launcher shortcuts.
 */
object j_2 {
    /** Screen height in pixels, 0 until read. */
    @JvmField var l = 0

    /** Screen width in pixels, 0 until read. */
    @JvmField var m = 0

    /** The app's package name, empty until read. */
    @JvmField var n = ""

    /** The network operator's name, empty until read. */
    @JvmField var o = ""

    /** The app's version name, empty until read. */
    @JvmField var q = ""

    /** The app's version code, 0 until read. */
    @JvmField var r = 0

    /** The advertising id the app fetched (app.adid.AdIdClient), or "" before it is known. */
    @JvmStatic
    fun A(context: Context?): String = app.adid.AdIdClient.shared.adId ?: ""

    /** The device's country: from the SIM, else from the network, else from the locale. */
    @JvmStatic
    fun c(context: Context?): String {
        var country: String? = ""
        try {
            val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (tm != null) {
                country = tm.simCountryIso
                if (country.isNullOrEmpty()) country = tm.networkCountryIso
            }
        } catch (ignored: Throwable) {
        }
        if (country.isNullOrEmpty()) country = Locale.getDefault().country
        return country!!.uppercase(Locale.ENGLISH)
    }

    /** MD5 of the text as 32 lower-case hex digits. */
    @JvmStatic
    fun d(text: String): String = try {
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it.toInt() and 0xff) }
    } catch (e: Exception) {
        ""
    }

    /**
     * A launcher shortcut (id, label and icon resources) that opens the app through its splash
     * straight into a tool: type 401 text, 402 camera, 403 conversation translation; it is
     * reported as a shortcut launch (INTENT_FROM 4).
     */
    @JvmStatic
    fun w(labelRes: Int, iconRes: Int, type: Int, context: Context, id: String): ShortcutInfo {
        val mode = when (type) {
            401 -> 1
            402 -> 2
            403 -> 3
            else -> 0
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setComponent(ComponentName(context.packageName, "com.ai.language.open.translate.ui.init.InitActivity"))
            .putExtra("INTENT_FROM", 4)
            .putExtra("INTENT_MODE", mode)
        return ShortcutInfo.Builder(context, id)
            .setShortLabel(context.getString(labelRes))
            .setIcon(Icon.createWithResource(context, iconRes))
            .setIntent(intent)
            .build()
    }
}
