/*
 * Handles broadcasts naming a notification by KEY_NOTIFY_ID. Id 900 is the stay notification: the
 * time is stored, it is dismissed if ForegroundService is running, and stayShown is cleared. Any
 * other positive id is cancelled and its cached bitmaps recycled.
 */
package com.ai.language.open.translate.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.ai.language.open.translate.push.service.ForegroundService
import app.translate.PrefStore
import app.push.PushMessage as NotifyBitmapCache
import app.push.StayNotifier
import androidx.core.app.NotificationManagerCompat

class NotifyCleanReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val action = intent.action
        // A missing extra gives -1, which the id > 0 check skips.
        val id = intent.getIntExtra("KEY_NOTIFY_ID", -1)
        val notifyBitmaps: HashMap<Int, ArrayList<Bitmap>?> = NotifyBitmapCache.bitmapCache

        if (id == 900) {
            PrefStore.putLong(System.currentTimeMillis(), "xhjdorig") //记录当前点击时间
            if (ForegroundService.isRunning()) {
                StayNotifier.dismiss()
            }
            StayNotifier.stayShown = false
        } else { // 清除其他通知
            if (id > 0) {
                NotificationManagerCompat.from(context).cancel(id)
                // 回收bitmap资源
                val bitmaps: ArrayList<Bitmap>? = notifyBitmaps[id]
                if (bitmaps != null) {
                    try {
                        for (i in bitmaps.indices) {
                            bitmaps[i].recycle()
                        }
                    } catch (ignored: Throwable) {
                    }
                    // The list is emptied but its map entry stays, so a repeat broadcast for the
                    // same id recycles nothing.
                    bitmaps.clear()
                }
            }
        }
    }
}
