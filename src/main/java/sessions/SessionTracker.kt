package sessions

import com.facebook.appevents.internal.ActivityLifecycleTracker
import java.util.UUID

/** The Facebook app-events session of the app in the foreground. */
object SessionTracker {
    @JvmStatic
    fun currentSessionId(): UUID? = ActivityLifecycleTracker.getCurrentSessionGuid()
}
