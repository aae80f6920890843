/*
 * Sends two one-time AppsFlyer events, SIGN_UP and DAY2_RETENTION, and starts reporting. init
 * marks the object started and calls trackEvents. When given a callback, init also copies device
 * ids into ApiConfig, runs the callback, sends a config request and schedules a repeating
 * ReportTask. trackEvents acts only with a context, ReportManager.initialized, started and a
 * non-empty device id, and guards each event with a Prefs flag, a volatile flag and an
 * AtomicBoolean.
 */
package app.analytics

import android.content.Context

import com.ai.language.open.translate.app.BaseApplication
import com.appsflyer.AppsFlyerLib

import adapter.ResultAdapter
import app.analytics.AnalyticsReporter as ReportManager
import callback.ConfigResultHandler
import device.DeviceUtils
import device.UserInfo
import network.ApiConfig

import java.util.TimeZone
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import app.translate.PrefStore as Prefs

object Analytics {

    @Volatile var started: Boolean = false

    @JvmField @Volatile var sdkReady: Boolean = false

    @JvmField @Volatile var listener: com.appsflyer.AppsFlyerConversionListener? = null

    @Volatile var signUpTracked: Boolean = false   // 注册事件是否已发

    @Volatile var retentionTracked: Boolean = false

    /**
     * Each is true only while its send runs: compareAndSet lets one thread in, and the finally
     * block resets it even when logEvent throws.
     */
    val signUpInFlight = AtomicBoolean(false)
    val retentionInFlight = AtomicBoolean(false)

    var enabled: Boolean = false

    fun trackEvents(context: Context?) {
        if (context != null && ReportManager.initialized && started) {
            // 1️⃣ 先判断 deviceid 是否就绪
            val did = DeviceUtils.getDeviceId(context)
            if (did.isNullOrEmpty()) return

            // 2️⃣ 注册事件只发一次
            if (!signUpTracked && Prefs.getBoolean("KEY_AF_SIGN_UP", false)) {
                // A Prefs flag from an earlier run marks the event as sent without sending it
                // again.
                signUpTracked = true
            }
            if (!signUpTracked && signUpInFlight.compareAndSet(false, true)) {
                try {
                    val info = UserInfo.current
                    AppsFlyerLib.getInstance()
                        .logEvent(BaseApplication.app, "SIGN_UP", hashMapOf<String, Any?>("deviceid" to DeviceUtils.getDeviceId(BaseApplication.app), "guid" to info.guid, "version" to 10103002))
                    // This timestamp is the baseline for the retention count, so DAY2_RETENTION
                    // can't precede SIGN_UP: with none stored, the default 0 puts the day
                    // difference in the thousands.
                    Prefs.put(System.currentTimeMillis(), "KEY_AF_INSTALL_DATE")
                    Prefs.put(true, "KEY_AF_SIGN_UP")
                    signUpTracked = true
                } catch (e: Throwable) { e.printStackTrace() } finally { signUpInFlight.set(false) }
            }

            // 3️⃣ 次留事件只发一次（安装后的第二个自然日）
            if (!started) return
            if (!retentionTracked && Prefs.getBoolean("KEY_AF_DAY2_RETENTION", false)) {
                retentionTracked = true
            }
            if (retentionTracked || !retentionInFlight.compareAndSet(false, true)) return
            try {
                val installTs = Prefs.getLong("KEY_AF_INSTALL_DATE", 0L)
                val now = System.currentTimeMillis()
                val tz = TimeZone.getDefault()
                val offset = tz.rawOffset.toLong()

                // Local milliseconds divided by 86,400,000 give a local day index. With offset
                // 28,800,000 (UTC+8), an install at 23:00 and a call at 01:00 the next local day
                // differ by 1, so the event fires after two hours.
                val newDay = (now + offset) / 86_400_000  // 当前是第几天（从 1970 起）
                val oldDay = (installTs + offset) / 86_400_000

                val days = newDay - oldDay
                if (days == 1L) {
                    val info = UserInfo.current
                    AppsFlyerLib.getInstance().logEvent(context, "DAY2_RETENTION", hashMapOf<String, Any?>("deviceid" to DeviceUtils.getDeviceId(BaseApplication.app), "guid" to info.guid))
                    Prefs.put(true, "KEY_AF_DAY2_RETENTION")
                    retentionTracked = true
                }
            } catch (e: Exception) { e.printStackTrace() } finally { retentionInFlight.set(false) }
        }
    }


    /**
     * 初始化：标记已启动并尝试上报事件；
     * 传入回调时保存设备信息、执行回调、请求配置并启动定时上报
     */
    @JvmStatic
    fun init(context: Context?, callback: CallbackHolder?) {
        if (!started) {
            started = true;
        }
        // Runs before ReportManager.initialized is set below, so a first call sends nothing unless
        // that flag was already true.
        Analytics.trackEvents(context);

        if (callback != null) {
            val deviceId = DeviceUtils.getDeviceId(context)
            val clientId = DeviceUtils.getClientId(context)
            ReportManager.initialized = true
            if (deviceId != null) {
                ApiConfig.clientId = clientId
                ApiConfig.deviceId = deviceId
            }
            callback.callback.invoke()
            ReportManager.request(com.google.gson.JsonArray(), ResultAdapter(ConfigResultHandler, 1))
            val future: Future<*>? = ReportManager.reportFuture
            // Schedules only when no task exists or the last one finished, so repeated init calls
            // don't stack tasks; the first run comes after 60 s.
            if (future == null || future.isDone) {
                // 每 60 秒执行一次上报任务
                ReportManager.reportFuture = ReportManager.scheduler.scheduleAtFixedRate(ReportTask(0), 60000L, 60000L, TimeUnit.MILLISECONDS)
            }
        }
    }
}
