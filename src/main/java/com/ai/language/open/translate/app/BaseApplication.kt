/*
 * Application subclass that keeps process-wide state in its companion and sets up the app at
 * process start. attachBaseContext and onConfigurationChanged both refresh
 * LanguageManager.currentLocale and rewrap appContext, so the context getters give a context in
 * the current locale, falling back to the application. onCreate first handles the WebView data
 * directory in every process, then stops unless the name read from /proc/self/cmdline equals the
 * package name; only the main process goes on to storage, ads, analytics, receivers and activity
 * tracking.
 */
package com.ai.language.open.translate.app

import app.startup.AdManager
import app.analytics.AnalyticsReporter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.os.PowerManager
import android.webkit.WebView
import com.bumptech.glide.c_2
import com.tencent.mmkv.MMKV
import app.config.AdConfig
import app.config.DispatchPool
import app.language2.LanguageManager
import kotlinx.coroutines.MainScope
import p5.a_2
import app.ui.AppPreferences
import receiver.ScreenStateReceiver
import app.receiver.SystemDialogReceiver
import setup.ContextInitializer
import app.startup2.ActivityTrackerCallbacks
import app.startup2.AppInitCoroutine
import app.startup2.ClearTranslateCache
import app.startup2.StartupTask
import app.callbacks2.MultiTypeHandler
import app.translate.PrefStore
import app.translate.ToastUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.RandomAccessFile
import java.util.Collections
import z1.b_2

class BaseApplication : b_2() {

    companion object {
        val isInitialized: Boolean get() = AdConfig.initialized
        /**
         * Set as the first step of onCreate; getApp, app, getApplication, getInstance and the
         * context fallbacks all force it non-null, so calling them earlier throws.
         */
        var application: Application? = null
        var currentActivity: Activity? = null
        /**
         * Holds the locale-wrapped context from attachBaseContext, replaced on each configuration
         * change; while null the getters fall back to application.
         */
        var appContext: Context? = null
        var lastResumeTime = -1L
        var isInBackground = false
        var isForeground = false
        var orientation = Configuration.ORIENTATION_PORTRAIT
        /**
         * The same list object as AdConfig.activeActivities, read once when the companion loads.
         */
        val activeActivities: MutableList<Any> = AdConfig.activeActivities
        @JvmField
        var isLaunchReported = false
        @JvmField
        val dispatchPool = DispatchPool()

        // The same application and contexts under the names the callers use.
        @JvmStatic
        fun getApp(): Application = application!!

        val app: Application
            @JvmName("app") get() = application!!

        @JvmStatic
        fun getInstance(): BaseApplication = application as BaseApplication

        val instance: BaseApplication
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        @JvmName("application")
        fun getApplication(): Application = application!!

        @JvmStatic
        fun getContext(): Context = appContext ?: application!!

        @JvmStatic
        @JvmName("appContextNonNull")
        fun getAppContext(): Context = appContext ?: application!!

        @JvmStatic
        fun appContext(): Context = appContext ?: application!!

        /** Ads may be requested for the pages: the app's start-up has run. */
        @JvmStatic
        fun canLoadAds(): Boolean = isInitialized

        /** Copied text may be read: the app is in front (the clipboard listener checks it). */
        @JvmStatic
        fun canHandleClipboard(): Boolean = isForeground

        /** Ads are on for this user (no subscriber). */
        @JvmStatic
        fun isAdEnabled(): Boolean = !AdManager.isSubscriber()

        /** The user sees no ads (a subscriber): the 2-s checks after a full-screen ad leave it be. */
        @JvmStatic
        fun isAdFree(): Boolean = !isAdEnabled()

        /** A full-screen ad (an interstitial) is up. */
        val isAdShowing: Boolean
            get() = AdManager.insertShowing

        /** Fetches the remote config again and applies what it activates (home, on a ConfigEvent). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun refreshConfig() {
            (com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()
                as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(MultiTypeHandler(2))
        }

        /**
         * An unchecked cast, not a copy: changes made through it change AdConfig.activeActivities
         * too.
         */
        @Suppress("UNCHECKED_CAST")
        val activities: MutableList<Activity>
            get() = activeActivities as MutableList<Activity>
    }

    /**
     * Kept so onCreate creates and registers each receiver only while its field is still null.
     */
    var screenStateReceiver: ScreenStateReceiver? = null
    var systemDialogReceiver: SystemDialogReceiver? = null

    /**
     * Runs before onCreate. The private preferences file is stored first; runCatching swallows any
     * failure and leaves AppPreferences.preferences as it was. appContext gets the wrapped
     * context, while super still receives the unwrapped base.
     */
    override fun attachBaseContext(base: Context?) {
        if (base != null) {
            runCatching {
                AppPreferences.preferences = base.getSharedPreferences("my_preferences", 0)
            }
        }
        val strings = LanguageManager.languageModels
        // LocaleList.get gives null for an index past the end, so an empty default locale list
        // throws here.
        LanguageManager.currentLocale = LocaleList.getDefault()[0]!!
        appContext = LanguageManager.wrapContext(base)
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val languageModels = LanguageManager.languageModels
        LanguageManager.currentLocale = LocaleList.getDefault()[0]!!
        // Starts from AdConfig.currentContext with the new configuration so the rewrapped
        // appContext matches the changed locale.
        val configurationContext = AdConfig.currentContext().createConfigurationContext(newConfig)
        appContext = LanguageManager.wrapContext(configurationContext)
        orientation = newConfig.orientation
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        // Application.getProcessName needs API 28; on older versions this WebView step is skipped.
        // It runs in every process, before the main-process check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val current = Application.getProcessName()
            // WebView does not let two processes share one data directory, so a secondary process
            // sets its own suffix, which must happen before it uses any WebView.
            if (packageName != current) {
                WebView.setDataDirectorySuffix(current)
            } else {
                // tryLock returns null when another process holds the lock; a lock that was taken
                // is released at once.
                val lockFile = File(applicationContext.dataDir.absolutePath + "/app_webview/webview_data.lock")
                if (lockFile.exists()) {
                    runCatching {
                        RandomAccessFile(lockFile, "rw").channel.use { channel ->
                            val lock = channel.tryLock()
                            lock?.close()
                            // The WebView lock is held elsewhere: recreate the lock file
                            runCatching {
                                if (lock == null && lockFile.exists() && lockFile.delete()) {
                                    lockFile.createNewFile()
                                }
                            }.onFailure { it.printStackTrace() }
                        }
                    }.onFailure { exception ->
                        exception.printStackTrace()
                        // If opening or locking the file throws, the lock file is likewise deleted
                        // and recreated empty.
                        runCatching {
                            if (lockFile.exists() && lockFile.delete()) {
                                lockFile.createNewFile()
                            }
                        }.onFailure { it.printStackTrace() }
                    }
                }
            }
        }
        val currentProcessName = try {
            BufferedReader(FileReader(File("/proc/self/cmdline"))).use { reader ->
                reader.readLine().trim { it <= ' ' }
            }
        } catch (throwable: Exception) {
            throwable.message
            null
        }
        // A null name never equals packageName, so an unreadable name also skips all remaining
        // setup.
        if (currentProcessName != packageName) {
            return
        }
        c_2.n(this)
        // If MMKV.initialize throws, initialized stays false and PrefStore falls back to
        // SharedPreferences.
        if (!PrefStore.initialized) {
            runCatching {
                MMKV.initialize(this@BaseApplication)
                PrefStore.initialized = true
            }.onFailure { PrefStore.useSharedPreferences = true }
        }
        a_2.n(ToastUtils.scope, null, 0, ClearTranslateCache(null), 3)
        val preloadId = AdManager.openSceneId
        AdManager.initAdSdk(this@BaseApplication, "app")
        // Runs once for each newly installed app version
        val savedVersion = PrefStore.getInt("laqMtVHWXl", 0)
        // Trace: stored 0 saves 10103002, removes both report keys and adds YTpqNsUXbS as false;
        // another non-zero value does the same but adds true; an existing YTpqNsUXbS is kept
        // either way. A matching value only adds false if the key is missing. PrefStore.put takes
        // the value before the key.
        if (savedVersion != 10103002) {
            PrefStore.put(10103002, "laqMtVHWXl")
            PrefStore.remove("KEY_LAST_REPORT_INTERACT_LAUNCH")
            PrefStore.remove("KEY_LAST_REPORT_LAUNCH")
            val hasKeepValue = PrefStore.containsKey("YTpqNsUXbS")
            if (savedVersion != 0) {
                if (!hasKeepValue) {
                    PrefStore.put(true, "YTpqNsUXbS")
                }
            } else if (!hasKeepValue) {
                PrefStore.put(false, "YTpqNsUXbS")
            }
        } else if (!PrefStore.containsKey("YTpqNsUXbS")) {
            PrefStore.put(false, "YTpqNsUXbS")
        }

        AnalyticsReporter.initTracking(this, StartupTask.INIT_SESSION)
        // Reads isScreenOn from the "power" service; any failure counts as off.
        val isScreenInteractive = runCatching {
            (AdConfig.context().getSystemService("power") as PowerManager).isScreenOn
        }.getOrElse { throwable ->
            throwable.printStackTrace()
            false
        }
        if (isScreenInteractive) {
            System.currentTimeMillis()
        }
        ContextInitializer.initialize(applicationContext)
        val configuration = resources.configuration
        orientation = configuration.orientation
        // Screen on, screen off and user-present broadcasts all go to this single receiver.
        if (screenStateReceiver == null) {
            screenStateReceiver = ScreenStateReceiver()
            val filter = IntentFilter()
            filter.addAction("android.intent.action.SCREEN_ON")
            filter.addAction("android.intent.action.SCREEN_OFF")
            filter.addAction("android.intent.action.USER_PRESENT")
            screenStateReceiver?.let { receiver ->
                ToastUtils.registerReceiver(AdConfig.context(), receiver, filter)
            }
        }
        if (systemDialogReceiver == null) {
            systemDialogReceiver = SystemDialogReceiver()
            val closeDialogFilter = IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS")
            ToastUtils.registerReceiver(AdConfig.context(), systemDialogReceiver, closeDialogFilter)
        }
        a_2.n(MainScope(), null, 0, AppInitCoroutine(), 3)
        registerActivityLifecycleCallbacks(ActivityTrackerCallbacks())
    }
}
