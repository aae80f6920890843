/*
 * Supplies one daily item and tries three sources in order: today's cached pick, then a stored
 * list under seven days old, then a fresh list fetched from the network up to twice. Each pick is
 * stored in PrefStore with the day's date, so later calls on the same day return the same item. A
 * bundled default list from StartupTask backs up a missing stored list.
 */
package app.ads3

import app.data2.AdLoadState
import app.data2.ApiResponse
import app.data2.ConfigRepository
import app.data2.ListResult
import app.startup2.StartupTask
import app.translate.PrefStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DailyItemRepository {

    @Suppress("UNCHECKED_CAST")
    private val defaultItems: List<AdLoadState> by lazy {
        StartupTask.LOAD_SAYINGS.invoke() as List<AdLoadState>
    }

    suspend fun fetchItems(): List<AdLoadState>? {
        // Any exception in the request, or a response of another type, gives null instead of an
        // error.
        return runCatching {
            ConfigRepository.getApiService().getDailyQuote(ConfigRepository.buildRequest())
        }.mapCatching {
            (it as? ApiResponse<ListResult>)?.data?.elements
        }.getOrNull()
    }

    private fun markShown(item: AdLoadState) {
        // PrefStore.put takes the value first and the key second. The id stored here lets
        // pickUnseenItem avoid repeating the last item.
        PrefStore.put(item.id, "drTgSgATCh")
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        PrefStore.put(today, "yhguyFOUvj")
        PrefStore.putAsJson(item, "kjbKYpiMoi")
    }

    private fun pickUnseenItem(): AdLoadState? {
        val items = PrefStore.getTyped("kgrEcNCuDM", ItemListTypeToken()) as List<AdLoadState>? ?: defaultItems
        val lastShownId = PrefStore.getString("drTgSgATCh", "")
        // A list that holds only the last shown item, or holds no items, gives null.
        return items.filter { it.id != lastShownId }.randomOrNull()
    }

    suspend fun loadItem(forceRefresh: Boolean): AdLoadState? {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val savedDate = PrefStore.getString("yhguyFOUvj", "")

        // The formatted dates are compared as text, so on a new day the call falls through to the
        // list steps.
        if (savedDate == today && !forceRefresh && PrefStore.getTyped("kjbKYpiMoi", ItemTypeToken()) != null) {
            val item = PrefStore.getTyped("kjbKYpiMoi", ItemTypeToken()) as AdLoadState?
            if (item != null) {
                markShown(item)
                return item
            }
        }

        val lastUpdateTime = PrefStore.getLong("TlXkCOUHRS", -1L)
        // Seven days is 604,800,000 ms. A missing timestamp (-1) or an empty stored list sends the
        // call on to the network fetch.
        if (-1L != lastUpdateTime &&
            System.currentTimeMillis() - lastUpdateTime < TimeUnit.DAYS.toMillis(7) &&
            (PrefStore.getTyped("kgrEcNCuDM", ItemListTypeToken()) as List<*>?).isNullOrEmpty().not()
        ) {
            val item = pickUnseenItem()
            if (item != null) markShown(item)
            return item
        }

        withContext(Dispatchers.Default) {
            // Only a non-empty result is stored and stamped, so two failed attempts leave the old
            // list and timestamp in place.
            repeat(2) {
                val result = fetchItems()
                if (!result.isNullOrEmpty()) {
                    result?.let { PrefStore.putAsJson(it, "kgrEcNCuDM") }
                    PrefStore.put(System.currentTimeMillis(), "TlXkCOUHRS")
                    return@withContext
                }
            }
        }

        // Falls back to defaultItems when no list has ever been stored.
        val item = pickUnseenItem()
        if (item != null) markShown(item)
        return item
    }

}
