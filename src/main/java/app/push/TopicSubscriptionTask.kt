/*
 * For a session with a token, subscribes to the given topic when notifications are enabled, unless
 * it equals the stored topic. When notifications are disabled, it clears the topic, but only if a
 * server FCM token or a stored topic exists.
 */
package app.push

import app.data2.LoginResult
import app.data2.UserSession
import app.messaging.TopicSubscriber
import app.translate.PrefStore
import com.ai.language.open.translate.push.FirebaseCMService

suspend fun subscribeTopic(topic: String) {
    if (UserSession.getToken().isEmpty()) {
        return
    }

    val oldTopic = PrefStore.getString("hNevgoTHWl", "")

    val userData = PrefStore.getObject(LoginResult::class.java, "uLjWRzsbfz")
        var serverToken = userData?.userData?.fcmToken ?: ""

    val notificationEnabled: Boolean = com.facebook.applinks.b_2.i(false)

    if (serverToken.isEmpty() && (oldTopic == null || oldTopic.isEmpty())) {
        if (notificationEnabled) {
            // oldTopic is null or empty here, so this returns only when the topic is empty too.
            if (oldTopic == topic) {
                return
            }
            TopicSubscriber.updateTopic(FirebaseCMService.topicSubscriber, topic)
        }
    } else {
        if (notificationEnabled) {
            if (oldTopic == topic) {
                return
            }
            TopicSubscriber.updateTopic(FirebaseCMService.topicSubscriber, topic)
        } else {
            TopicSubscriber.updateTopic(FirebaseCMService.topicSubscriber, "")
        }
    }
}
