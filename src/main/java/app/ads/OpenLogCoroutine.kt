/*
 * Posts a TranslateHelper event, keyed by its class name, carrying AdManager.openSceneId.
 */
package app.ads

import app.startup.AdManager
import app.translate.KeyedJobRegistry
import app.translate.TranslateHelper

suspend fun openLogCoroutine() {
    KeyedJobRegistry.sendKeyedEvent(
        TranslateHelper::class.java.name,
        TranslateHelper(AdManager.openSceneId)
    )
}
