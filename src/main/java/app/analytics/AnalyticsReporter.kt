package app.analytics

import android.app.Application
import app.adid.AdIdStore

import android.content.Context
import app.config.AdConfig
import app.coroutine.AppScope
import app.data2.ConfigRepository
import app.launcher.CoroutineLauncher
import app.startup2.StartupTask
import app.translate.ApiResult
import app.translate.PrefStore
import com.appsflyer.AppsFlyerLib
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The app's event reporting. Named events ("AT_...") and the app's own JSON events go into the
 * upload queue (table r, one row per event, written by TranslationSaveContinuation); the queue is
 * sent to the backend in batches by sendRequest. AppsFlyer attribution runs through the AppsFlyer
 * SDK. The registration event is sent on its own, before anything queued.
 */
object AnalyticsReporter {
    /** The backend path that takes a JSON array of events. */
    const val UPLOAD_PATH = "api-v5/campaign/dot/report"

    /** The AppsFlyer dev key comes from this setting (none is built in). */
    const val APPSFLYER_KEY_PROPERTY = "translate.appsflyerKey"

    /** Guards the queue table: reading, marking and writing events happen under it. */
    @JvmField
    val LOCK = Any()

    val lock: Any
        get() = LOCK

    /** True while a batch is being uploaded. */
    @JvmField
    var uploading = false

    var isUploading: Boolean
        get() = uploading
        set(value) {
            uploading = value
        }

    /** Whether the registration event has reached the backend (stored under KEY_REGIST_REPORTED). */
    @JvmField
    var registerReported: Boolean? = null

    /** Set once tracking is initialised; the launch event waits for it. */
    @JvmField
    var ready = false

    @JvmField
    val eventLogger = EventLogger()

    /** The ad formats' click trackers (the ad listeners' ClickTracker.record). */
    @JvmField
    val trackers = AdTrackers(eventLogger)

    private val client by lazy { OkHttpClient() }
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    /**
     * Starts tracking: loads the registration flag and starts AppsFlyer with a conversion
     * listener that runs task once attribution answers.
     */
    @JvmStatic
    fun initTracking(context: Context, task: Function0<*>) {
        if (registerReported == null) {
            registerReported = PrefStore.getBoolean("KEY_REGIST_REPORTED", false)
        }
        val app = context.applicationContext
        val key = System.getProperty(APPSFLYER_KEY_PROPERTY, "")
        val holder = CallbackHolder(task)
        // The device id (AdIdStore's dud) is settled first; its result names the AppsFlyer customer.
        AdIdStore.register(app as Application, ConsumerTask(0, app, holder))
        val listener = AttributionListener(app, holder)
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init(key, listener, app)
        appsFlyer.start(app, key, listener)
        ready = true
    }

    /** A named event with an optional argument, queued for upload. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(name: String, arg: String? = null) {
        val data = if (arg == null) emptyMap() else mapOf("x9tn" to arg)
        EventLogger.sendEvent(name, data)
    }

    @JvmStatic
    fun trackEventWithArg(name: String, arg: String?) = trackEvent(name, arg)

    @JvmStatic
    fun trackEventWithArg(reporter: AnalyticsReporter, name: String, arg: String?) = trackEvent(name, arg)

    @JvmStatic
    fun trackEventWithType(name: String, type: String?) = trackEvent(name, type)

    @JvmStatic
    fun logEvent(name: String, arg: String?) = trackEvent(name, arg)

    /** The backend's list of events not to report (its dot blacklist); null when it can't be had. */
    suspend fun loadEventWhitelist(): List<String>? = try {
        ConfigRepository.api().getDotBlacklist(ConfigRepository.buildRequestBody()).data?.getList()
    } catch (e: Throwable) {
        null
    }

    /** A fresh random id for an event (its nonce). */
    @JvmStatic
    fun randomString(): String = java.util.UUID.randomUUID().toString()

    @JvmStatic
    fun logEventValue(reporter: AnalyticsReporter, name: String, arg: String?) = trackEvent(name, arg)

    @JvmStatic
    fun report(name: String, arg: String?) = trackEvent(name, arg)

    @JvmStatic
    fun reportEvent(name: String, arg: String?) = trackEvent(name, arg)

    @JvmStatic
    fun reportEventWithArg(name: String, arg: String?) = trackEvent(name, arg)

    @JvmStatic
    fun logValue(name: String, arg: String?) = trackEvent(name, arg)

    @JvmStatic
    fun log(name: String, arg: String?) = trackEvent(name, arg)

    /** A named event sent only the first time it is asked for on this install. */
    @JvmStatic
    fun trackFirstEvent(index: Int, name: String) {
        val key = "KEY_FIRST_EVENT_$name"
        if (PrefStore.getBoolean(key, false)) return
        PrefStore.put(true, key)
        trackEvent(name, null)
    }

    @JvmStatic
    fun reportOnceEvent(index: Int, name: String) = trackFirstEvent(index, name)

    /** An event with its values for AppsFlyer. */
    @JvmStatic
    fun trackContextEvent(context: Context, name: String, values: Map<String, Any?>) {
        AppsFlyerLib.getInstance().logEvent(context, name, values)
    }

    /**
     * Queues an event built by the app (its type under "l0sm"), then starts an upload; onDone
     * runs once a batch holding it has been taken by the backend.
     */
    @JvmStatic
    fun reportEvent(event: JsonObject, onDone: Function0<*>?) {
        val save = CoroutineLauncher.launch(AppScope, null, 0, TranslationSaveContinuation(event, null), 3)
        save.invokeOnCompletion { error ->
            if (error == null) flushPending(onDone)
        }
    }

    /** Uploads what waits in the queue (after a short wait, and only when none is under way). */
    @JvmStatic
    fun flushPending(onDone: Function0<*>?) {
        AppScope.launch { delayedStateCheck { onDone?.invoke() } }
    }

    /** Sends the registration event once; on success the flag is stored and the launch is reported. */
    @JvmStatic
    fun reportRegistration() {
        val event = JsonObject()
        event.addProperty("l0sm", "register")
        event.addProperty("timestamp", AdConfig.timestamp())
        val batch = JsonArray()
        batch.add(event)
        sendRequest(batch) { result ->
            if (result is ApiResult && result.code < 300) StartupTask.MARK_REGISTERED.invoke()
        }
    }

    /** Reports a launch, at most once every three hours. */
    @JvmStatic
    fun reportLaunch() {
        val last = PrefStore.getLong("KEY_LAST_REPORT_LAUNCH", 0L)
        if (System.currentTimeMillis() - last <= 10800000L) return
        PrefStore.put(System.currentTimeMillis(), "KEY_LAST_REPORT_LAUNCH")
        val event = JsonObject()
        event.addProperty("l0sm", "launch")
        event.addProperty("timestamp", AdConfig.timestamp())
        reportEvent(event, null)
    }

    /**
     * Reports the install's attribution (AppsFlyer's af_status and media source, when known) to
     * the backend, which answers with the ads channel status.
     */
    @JvmStatic
    @JvmOverloads
    fun reportInteraction(afStatus: String? = null, mediaSource: String? = null, isQueueEvent: Boolean = false) {
        AppScope.launch { translateRequestJob(afStatus, mediaSource) }
    }

    // Analytics.init's side of the reporter (it names it ReportManager): set once the device ids
    // are known; the batch Analytics sends then; the upload that repeats every minute.
    @Volatile
    @JvmField
    var initialized = false

    @JvmField
    val scheduler: java.util.concurrent.ScheduledExecutorService =
        java.util.concurrent.Executors.newSingleThreadScheduledExecutor()

    @Volatile
    @JvmField
    var reportFuture: java.util.concurrent.Future<*>? = null

    @JvmStatic
    fun request(batch: JsonArray, callback: (Any?) -> Any?) = sendRequest(batch, callback)

    /**
     * Posts the batch to the backend. callback gets an ApiResult with the backend's code, or the
     * Throwable when the request failed.
     */
    @JvmStatic
    fun sendRequest(batch: JsonArray, callback: (Any?) -> Any?) {
        val request = Request.Builder()
            .url(ConfigRepository.baseUrl + UPLOAD_PATH)
            .post(batch.toString().toRequestBody(jsonType))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use {
                    val body = it.body?.string()
                    val code = if (!it.isSuccessful) it.code else try {
                        JsonParser.parseString(body).asJsonObject.get("code").asInt
                    } catch (e: Exception) {
                        it.code
                    }
                    ApiResult(code, body)
                }
                callback(result)
            }
        })
    }
}
