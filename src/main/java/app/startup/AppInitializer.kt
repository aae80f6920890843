package app.startup

import app.core.AppContextHolder

/**
 * The ad side after the user's record is refreshed (UserSession.startup): the paid flag
 * ("zsgjwlti") may have changed, so a subscriber's placements are let go, and for anyone else the
 * ad config is fetched again and the SDKs are started.
 */
object AppInitializer {
    @JvmStatic
    fun initialize() {
        AdManager.refreshAdState()
        if (AdManager.isSubscriber()) return
        val context = AppContextHolder.getContext() ?: return
        AdManager.initAdSdk(context, "user")
    }
}
