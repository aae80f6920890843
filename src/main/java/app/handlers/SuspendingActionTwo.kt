/*
 * Calls loadAdPushAf(true); ActionDispatcher kind 2 hands it off on click.
 */
package app.handlers

import app.ads2.AdPushManager

suspend fun suspendingActionTwo() {
    AdPushManager.INSTANCE.loadAdPushAf(true)
}
