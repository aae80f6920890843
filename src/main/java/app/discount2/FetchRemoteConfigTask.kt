/*
 * Reads a stored GoodsItem list from PrefStore. A missing or empty list increments
 * AdManager.maxShowCount; otherwise ActivityRecheckTask runs on the main dispatcher.
 */
package app.discount2

import app.startup.AdManager
import app.translate.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchRemoteConfigTask() {
    PrefStore.initialized
    if ((PrefStore.getTyped("Yaoafldliidfa8dkgdsadagasdaSRhu", ModelListToken()) as List<*>? ?: emptyList<Any>()).isEmpty()) {
        AdManager.maxShowCount++
    } else {
        withContext(Dispatchers.Main) {
            ActivityRecheckTask()
        }
    }
}
