package com.facebook.appevents

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon

/** The app's merged static helpers that its callers name com.facebook.appevents.j_2. */
object j_2 {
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
