/*
 * Restarts the service from any broadcast it receives: when a context is present and
 * ForegroundService.controller reports not enabled, it calls ForegroundService.start, which
 * applies its own checks.
 */
package com.ai.language.open.translate.push.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ai.language.open.translate.push.service.ForegroundService
import app.config.AdConfig

class WakeUpReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // 服务未启用时执行唤醒
        if (!ForegroundService.controller.isEnabled()) {
            ForegroundService.start(context)
        }
    }
}
