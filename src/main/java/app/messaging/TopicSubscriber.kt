package app.messaging

import app.translate.PrefStore
import com.google.firebase.messaging.FirebaseMessaging

/** The push topic the device is subscribed to (one at a time, kept under "hNevgoTHWl"). */
object TopicSubscriber {
    /** Leaves the stored topic and joins topic; an empty topic only leaves. */
    @JvmStatic
    fun updateTopic(messaging: FirebaseMessaging, topic: String) {
        val old = PrefStore.getString("hNevgoTHWl", "")
        if (!old.isNullOrEmpty() && old != topic) messaging.unsubscribeFromTopic(old)
        if (topic.isNotEmpty()) messaging.subscribeToTopic(topic)
        PrefStore.put(topic, "hNevgoTHWl")
    }
}
