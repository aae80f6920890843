/*
 * Runs deferred startup work as a coroutine block. After a 1314 ms delay it initializes AdConfig,
 * registers a clipboard change listener, sets up Firebase Remote Config once and flushes pending
 * analytics. Remote Config receives settings, string defaults, a fetch-and-activate completion
 * handler and an update listener, in that order.
 */
package app.startup2

import android.content.ClipboardManager

import androidx.activity.n0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import app.analytics.AnalyticsReporter

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import app.config.AdConfig

import app.callbacks2.MultiTypeHandler

import app.translate.ClipboardChangeListener
import app.translate.RemoteConfigDefaults
import app.translate.RemoteConfigListener

class AppInitCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1314L)

        AdConfig.initialize()

        // Clipboard listener
        try {
            // Any failure getting the service or adding the listener is swallowed, so the rest of
            // startup still runs.
            val clipboardManager = AdConfig.context()
                .getSystemService("clipboard") as ClipboardManager
            val listener = ClipboardChangeListener()
            clipboardManager.addPrimaryClipChangedListener(listener)
        } catch (e: Throwable) {
            // ignored
        }

        // Remote config setup, done only once
        if (!RemoteConfigDefaults.initialized.getAndSet(true)) {
            // getAndSet(true) returns the earlier value, so only the first invocation sets up
            // Remote Config.
            val remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()
            if (remoteConfig != null) {
                // Config settings
                val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                n0_2.C.invoke(settingsBuilder)
                remoteConfig.setConfigSettingsAsync(settingsBuilder.build())

                // Defaults from a map; byte arrays become strings
                val defaults = RemoteConfigDefaults.defaultValues
                val converted = HashMap<String, Any>()
                for (entry in defaults.entries) {
                    val value = entry.value
                    // ByteArray defaults are decoded with String(bytes), which uses the platform
                    // default charset, and every other value goes through toString, so all
                    // defaults reach Remote Config as strings.
                    converted[entry.key] = if (value is ByteArray) {
                        String(value)
                    } else {
                        value.toString()
                    }
                }
                remoteConfig.setDefaultsAsync(converted)

                // Fetch and activate; the activated values are applied (RemoteConfigDefaults).
                (remoteConfig.fetchAndActivate() as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(MultiTypeHandler(2))
            }

            // Config update listener
            if (remoteConfig != null) {
                remoteConfig.addOnConfigUpdateListener(RemoteConfigListener(remoteConfig, 0))
            }
        }

        // Runs on every invocation, whether or not Remote Config was set up.
        AnalyticsReporter.flushPending(null)
    }
}
