package com.ai.language.open.translate.push

import app.analytics.AnalyticsReporter
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.coroutine.AppScope
import app.translate.PrefStore
import app.callbacks2.MultiTypeHandler
import app.data2.ConfigRepository
import app.data2.NoticeToken
import app.push.NotificationHelper
import app.push.PushMessage
import app.push.tokenRefreshLoop
import com.ai.language.open.translate.R
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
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

    /**
     * A data message: data["type"] names what it opens (1 text translation of body, 3 a web page
     * at link_url, 4 the news of news_id, 5 a travel scene by go_abroad_scene: 1 camera,
     * 2 conversation, 3 phrasebook, 4 ...). It is shown as a notification on channel "trans" that
     * opens the splash with the matching KEY_NOTIFY_* extras.
     */
    suspend fun handleServiceCommand(data: Map<String, String>) {
        val code = when (data["type"]) {
            "1" -> 401
            "3" -> 405
            "4" -> 406
            "5" -> when (data["go_abroad_scene"]) {
                "1" -> 402
                "2" -> 403
                "3" -> 408
                "4" -> 404
                else -> return
            }
            else -> return
        }
        val message = PushMessage().apply {
            this.code = code
            title = data["title"] ?: getString(R.string.app_name)
            content = data["body"].orEmpty()
            iconRes = R.mipmap.ic_launcher
            payload = when (code) {
                401 -> data["body"]
                405 -> data["link_url"]
                406 -> data["news_id"]
                else -> null
            }
        }
        NotificationHelper.showNotification(code, message)
    }

    companion object {
        val serviceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        var sLastUpdateTime: Long = 0
        var sPendingJob: Job? = null

        /**
         * Empty until onNewToken runs in this process.
         */
        var fcmToken: String = ""

        /** The messaging instance that holds the app's topic subscriptions. */
        val topicSubscriber: FirebaseMessaging
            get() = FirebaseMessaging.getInstance()

        /**
         * Keeps the new token and sends it to the server; a token that comes again before the last
         * send went out replaces it.
         */
        fun updateToken(token: String) {
            fcmToken = token
            sPendingJob?.cancel()
            sPendingJob = serviceScope.launch {
                registerToken(token)
                sLastUpdateTime = System.currentTimeMillis()
            }
        }

        /** Sends the push token to the server (verification/noticeToken); a blank token is not sent. */
        suspend fun registerToken(token: String?) {
            if (token.isNullOrBlank()) return
            runCatching { ConfigRepository.getApiService().noticeToken(NoticeToken(token)) }
                .onFailure { it.printStackTrace() }
        }

        /**
         * The first start: asks for the push token (kept and sent when it comes) and keeps it
         * fresh every 30 minutes.
         */
        fun prepareOnFirstLaunch() {
            @Suppress("UNCHECKED_CAST")
            (FirebaseMessaging.getInstance().token as Task<Any?>).addOnCompleteListener(MultiTypeHandler(0))
            AppScope.launch { tokenRefreshLoop(this) }
        }

        /**
         * Pushes were switched on (notifications allowed): asks for the push token, which is kept
         * and sent to the server when it comes.
         */
        fun register() {
            @Suppress("UNCHECKED_CAST")
            (FirebaseMessaging.getInstance().token as Task<Any?>).addOnCompleteListener(MultiTypeHandler(1))
        }

        /** Notifications were allowed: the server gets the token again, so pushes can reach the device. */
        fun onNotificationEnabled() {
            val token = PrefStore.getString("iPqKjmZhTG", "")
            AppScope.launch { registerToken(token) }
        }
    }
}
