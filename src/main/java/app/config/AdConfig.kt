package app.config

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.SystemClock
import app.analytics.ServerTimeInterceptor

/**
 * The companion helper of the app's components (BaseApplication.dispatchPool,
 * ForegroundService.controller are instances; kind tells them apart). Its static members are the
 * app-wide context accessors and the event clock.
 */
open class AdConfig @JvmOverloads constructor(@JvmField val kind: Int = 0, marker: Int = 0) {

    // BaseApplication.dispatchPool: whether the app is in the foreground (set as activities start
    // and stop), and which of its screens are open.
    @Volatile
    private var active = false

    fun setActive(value: Boolean) {
        active = value
    }

    /** The app is in the foreground. */
    fun isReady(): Boolean = active

    /** A screen of this class is open. */
    fun isActivityInStack(cls: Class<*>): Boolean =
        synchronized(activeActivities) { activeActivities.any { it.javaClass == cls } }

    fun isEnabledFor(cls: Class<*>): Boolean = isActivityInStack(cls)

    // ForegroundService.controller (kind 15): whether the stay service runs (set by
    // NotificationCallback once it is in the foreground, cleared when it is destroyed).
    fun setRunning(value: Boolean) {
        stayRunning = value
    }

    fun isRunning(): Boolean = stayRunning

    /** The stay service is up; WakeUpReceiver wakes it when it is not. */
    fun isEnabled(): Boolean = stayRunning

    companion object {
        /** Set once the app's start-up has run (AppInitCoroutine): from then on ads may be requested (BaseApplication.isInitialized). */
        @Volatile
        @JvmField
        var initialized = false

        @JvmStatic
        fun initialize() {
            initialized = true
        }

        /** The app's open screens, as the activity callbacks track them (BaseApplication.activeActivities). */
        @JvmField
        val activeActivities: MutableList<Any> = java.util.Collections.synchronizedList(mutableListOf())

        /** The application, kept by com.bumptech.glide.c_2.n at start. */
        @JvmStatic
        fun getApplication(): Application = com.bumptech.glide.c_2.j() as Application

        @JvmStatic
        fun application(): Application = getApplication()

        @JvmStatic
        fun d(): Context = getApplication()

        @JvmStatic
        fun context(): Context = getApplication()

        @JvmStatic
        fun getContext(): Context = getApplication()

        @JvmStatic
        fun currentContext(): Context = getApplication()

        /** The context to read the app's strings and colours from. */
        @JvmStatic
        fun appContext(): Context = getApplication()

        @JvmStatic
        fun getAppContext(): Context = appContext()

        @JvmStatic
        fun getResourceContext(): Context = appContext()

        /**
         * Event time in ms: the server's clock once a response has carried a Date header (see
         * ServerTimeInterceptor), else the device clock.
         */
        @JvmStatic
        fun timestamp(): Long {
            val clock = ServerTimeInterceptor.instance
            return if (clock.hasServerTime) SystemClock.elapsedRealtime() + clock.serverTimeOffset else System.currentTimeMillis()
        }

        @JvmStatic
        fun timestampNow(): Long = timestamp()

        @JvmStatic
        fun currentTimestamp(): Long = timestamp()

        @JvmStatic
        fun currentTime(): Long = timestamp()

        @Volatile
        private var stayRunning = false

        /** Starts ForegroundService (the "stay" notification, id 900) as a foreground service. */
        @JvmStatic
        fun startForegroundService() {
            val context = getApplication()
            androidx.core.content.ContextCompat.startForegroundService(
                context,
                android.content.Intent().setClassName(context, "com.ai.language.open.translate.push.service.ForegroundService")
            )
        }

        /** Leaves the app: every task of the app is finished and removed from recents. */
        @JvmStatic
        fun c() {
            val manager = getApplication().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (task in manager.appTasks) task.finishAndRemoveTask()
        }
    }
}
