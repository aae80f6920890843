package com.ai.language.open.translate.push

import app.analytics.AnalyticsReporter
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.coroutine.AppScope
import app.translate.PrefStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FirebaseCMService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AnalyticsReporter.trackEvent("AT_fcm_receive", null)

        // Parses and caches the notification part of the payload
        remoteMessage.notification

        // Handling runs on AppScope, so the work is not tied to this callback's duration.
        remoteMessage.data?.let { payLoad ->
            AppScope.launch {
                handleServiceCommand(payLoad)
            }
        }
    }

    /**
     * 更新token
     */
    override fun onNewToken(token: String) {
        // The token is persisted first, then kept in memory, then sent to AppsFlyer for uninstall
        // tracking.
        PrefStore.putString(token, "iPqKjmZhTG")
        updateToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token)
    }

    companion object {
        val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        var sLastUpdateTime: Long = 0
        var sPendingJob: Job? = null

        /**
         * Empty until onNewToken runs in this process.
         */
        var fcmToken: String = ""

        fun updateToken(token: String) {
            fcmToken = token
        }
    }
}
