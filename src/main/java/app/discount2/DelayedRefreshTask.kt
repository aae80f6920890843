/*
 * Suspends for delayMs, then calls TranslateHelper.maybeShowInterstitial with isBackground.
 */
package app.discount2

import app.translate.TranslateHelper
import kotlinx.coroutines.delay

suspend fun DelayedRefreshTask(
    delayMs: Long,
    isBackground: Boolean
) {
    delay(delayMs)
    TranslateHelper.maybeShowInterstitial(isBackground)
}
