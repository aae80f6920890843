/*
 * Suspends while the shared AdPushManager runs adPushHr with argument 2.
 */
package app.handlers

import app.ads2.AdPushManager

suspend fun applyModeTwo() {
    AdPushManager.INSTANCE.adPushHr(2)
}
