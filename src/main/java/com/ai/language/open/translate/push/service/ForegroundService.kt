/*
 * Runs a sticky Android service that localizes its context and hands its creation and each start
 * command to background tasks through CoroutineLauncher. It can be promoted to a foreground
 * service under notification id 900. The companion holds the shared state: foregroundActive gates
 * promotion, controller tracks enabled and running state and is cleared in onDestroy, and lock
 * serializes re-enabling the component. An ACTION_STOP intent tears the service down and asks not
 * to be restarted, and start() launches it only when a stored flag is on and it is not already
 * running.
 */
package com.ai.language.open.translate.push.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.translate.PrefStore
import app.translate.ToastUtils
import app.config.AdConfig
import java.util.concurrent.atomic.AtomicBoolean
import app.language2.LanguageManager
import app.launcher.CoroutineLauncher
import app.push.StayNotifier
import service.ServiceCommandTask
import service.ServiceCreateTask
import app.ui.AppPreferences

class ForegroundService : Service() {
    @JvmField
    val started = AtomicBoolean(false)

    override fun attachBaseContext(base: Context) {
        if (base == null) {
            return super.attachBaseContext(base)
        } else {
            // The preferences are stored from the unwrapped base context, and any failure is
            // swallowed so the wrapping below still happens.
            runCatching {
                AppPreferences.preferences = base.getSharedPreferences(
                    "my_preferences",
                    Context.MODE_PRIVATE
                )
            }
        }
        super.attachBaseContext(LanguageManager.wrapContext(base))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // On API 27, onCreate ends here, so ServiceCreateTask never runs on that release.
        if (Build.VERSION.SDK_INT == 27) {
            return
        }
        try {
            // A failure to launch the create task is only printed, so the service stays created
            // either way.
            CoroutineLauncher.launch(ToastUtils, null, 0, ServiceCreateTask(this, null), 3)
        } catch (err: Throwable) {
            err.printStackTrace()
        }
    }

    fun promoteToForeground(ntf: Notification) {
        try {
            // Promotion happens only while foregroundActive is true, but the component re-enable
            // below runs in both cases.
            if (foregroundActive) {
                try {
                    // From Android Q the call names the data-sync type. If that throws, the catch
                    // retries the two-argument form and drops a second failure silently.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForeground(
                            900,
                            ntf,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        )
                    } else {
                        startForeground(900, ntf)
                    }
                } catch (e: Throwable) {
                    // 失败时退回不带类型的调用
                    try { startForeground(900, ntf) } catch (e1: Throwable) {}
                }
            }
            // Holding lock makes concurrent callers re-enable the component one at a time, and
            // DONT_KILL_APP keeps the process alive while the setting changes.
            synchronized(lock) {
                // 确保组件处于启用状态
                kotlin.runCatching {
                    val cn = android.content.ComponentName(
                        packageName,
                        ForegroundService::class.java.name
                    )
                    val pm = packageManager
                    pm.setComponentEnabledSetting(
                        cn,
                        android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        android.content.pm.PackageManager.DONT_KILL_APP
                    )
                }
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the running state lets isRunning() return false, so a later start() can launch
        // the service again.
        controller.setRunning(false)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as the system delivers when it restarts a sticky service, counts as a
        // normal start and not as a stop.
        val isStopped = intent != null && intent.action == "ACTION_STOP"
        if (isStopped) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            StayNotifier.stayShown = false
            foregroundActive = false
            // START_NOT_STICKY keeps the system from recreating the service after this explicit
            // stop.
            return START_NOT_STICKY
        }
        CoroutineLauncher.launch(ToastUtils, null, 0, ServiceCommandTask(this, null), 3)

        // START_STICKY asks the system to recreate the service if it is killed, which brings it
        // back through onStartCommand with a null intent.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    companion object {
        @JvmField
        var foregroundActive: Boolean = false

        /**
         * WakeUpReceiver reads isEnabled() on this object to decide whether to wake the service,
         * and onDestroy clears its running state.
         */
        @JvmField
        val controller = AdConfig(15, 0)

        /**
         * The zero-length array serves only as the monitor for the synchronized block in
         * promoteToForeground.
         */
        @JvmField
        val lock = ByteArray(0)

        /** True while the service runs (its stay notification is up). */
        @JvmStatic
        fun isRunning(): Boolean = controller.isRunning()

        /** Starts the stay notification when its setting is on and it is not up yet. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context = AdConfig.getContext()) {
            // Both conditions must hold: the stored flag defaults to false when it was never
            // written, and a service that is already running is not started twice.
            if (PrefStore.getBoolean("zRHajnOBZp", false) && !isRunning()) AdConfig.startForegroundService()
        }
    }
}
