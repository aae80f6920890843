package app.handlers

import app.ads2.AdPushManager

/**
 * Passes true to showAdPush and does nothing else.
 */
suspend fun applyPreinstall() {
    AdPushManager.showAdPush(true)
}
