/*
 * Posts a TranslateHelper event, keyed by its class name, carrying the given activity's sceneId.
 */
package app.ads

import app.translate.KeyedJobRegistry
import app.translate.TranslateHelper

suspend fun interstitialLogCoroutine(activity: InterstitialAdActivity) {
    KeyedJobRegistry.sendKeyedEvent(
        TranslateHelper::class.java.name,
        TranslateHelper(activity.sceneId)
    )
}
