package app.handlers

import app.ads2.AdPushManager

/**
 * Requests the ad push load with hour argument 1.
 */
suspend fun applyModeOne() {
    AdPushManager.loadAdPushAtHour(1)
}
