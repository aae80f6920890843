package app.startup2

import android.content.ClipboardManager
import android.util.Log

import androidx.activity.n0_2
import androidx.emoji2.text.z_2

import com.google.android.gms.tasks.Tasks

import taskexec.ImmediateExecutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import pushdata.PayloadStore

import remoteconfig.ActivateStep
import remoteconfig.ConfigSettingsBuilder
import remoteconfig.RemoteConfig

import configstore.ConfigFetcher
import configstore.ConfigInfo

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import configfetch.FetchTask

import configtasks.FetchCallable

import app.config.AdConfig

import app.callbacks2.MultiTypeDispatcher
import app.callbacks2.MultiTypeHandler

import app.translate.ClipboardChangeListener
import app.translate.RemoteConfigDefaults
import app.translate.RemoteConfigListener

class AppInitCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 1314 ms before any initialisation.
        delay(1314L)

        AdConfig.initialize()

        // Clipboard listener
        try {
            // Any failure here is swallowed so the rest of startup still runs.
            val clipboardManager = AdConfig.context()
                .getSystemService("clipboard") as ClipboardManager
            val listener = ClipboardChangeListener()
            clipboardManager.addPrimaryClipChangedListener(listener)
        } catch (e: Throwable) {
            // ignored
        }

        // Remote config setup, done only once
        if (!RemoteConfigDefaults.initialized.getAndSet(true)) {
            // getAndSet(true) allows this block at most once per process. The flag is set before
            // the work, so a failure inside is not retried.
            val remoteConfig: RemoteConfig? = RemoteConfig.getInstance()
            if (remoteConfig != null) {
                // Config settings
                val settingsBuilder = ConfigSettingsBuilder()
                n0_2.C.invoke(settingsBuilder)
                val settings = z_2(settingsBuilder)

                val setConfigTask = FetchCallable(4, remoteConfig, settings)
                Tasks.call(remoteConfig.executor, setConfigTask)

                // Defaults from a map; byte arrays become strings
                val defaults = RemoteConfigDefaults.defaultValues
                val converted = HashMap<String, String>()
                for (entry in defaults.entries) {
                    val value = entry.value
                    converted[entry.key] = if (value is ByteArray) {
                        // Byte arrays are decoded with the platform default charset. Other values
                        // use toString().
                        String(value)
                    } else {
                        value.toString()
                    }
                }
                val container = try {
                    ConfigInfo(
                        JSONObject(converted),
                        ConfigInfo.FETCH_TIME,
                        JSONArray(),
                        JSONObject(),
                        0L,
                        JSONArray()
                    )
                } catch (e: JSONException) {
                    // Bad defaults are logged and skipped, and fetch and activate still proceed.
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                    Tasks.forResult<Void>(null)
                    null
                }
                if (container != null) {
                    remoteConfig.defaultsCache.put(container).onSuccessTask(
                        ImmediateExecutor.INSTANCE,
                        MultiTypeDispatcher(14)
                    )
                }

                // Fetch and activate
                val fetcher = remoteConfig.fetcher
                val prefs = fetcher.prefs
                // Uses the stored interval if present, otherwise ConfigFetcher's default.
                val minimumFetchInterval = prefs.sharedPreferences.getLong(
                    "minimum_fetch_interval_in_seconds",
                    ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL
                )
                // Works on a copy, so the fetch-type header is not added to the fetcher's own map.
                val headers = HashMap(fetcher.customHeaders)
                headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
                val fetchTask = fetcher.activatedCache.get()
                    .continueWithTask(fetcher.executor, FetchTask(fetcher, minimumFetchInterval, headers))
                    .onSuccessTask(ImmediateExecutor.INSTANCE, MultiTypeHandler(14))
                // Activation is chained on success only, so a failed fetch leaves the activated
                // config unchanged.
                val activateTask = fetchTask.onSuccessTask(remoteConfig.executor, ActivateStep(remoteConfig))
                activateTask?.addOnCompleteListener(MultiTypeHandler(2))
            }

            // Config update listener
            if (remoteConfig != null) {
                val updateListener = RemoteConfigListener(remoteConfig, 0)
                val configLock = remoteConfig.configLock
                // Both blocks lock the same monitor, which is reentrant. The list is never empty
                // right after the add, so cleanup is always scheduled with no delay.
                synchronized(configLock) {
                    configLock.listeners.add(updateListener)
                    synchronized(configLock) {
                        if (!configLock.listeners.isEmpty()) {
                            configLock.scheduler.scheduleCleanup(0L)
                        }
                    }
                }
            }
        }

        // Runs whether or not the remote config block ran.
        PayloadStore.flush()
    }
}
