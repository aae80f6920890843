/*
 * Gson TypeToken for ArrayList<GoodsItem>, passed to PrefStore.getTyped by RateLimitedSyncTask.
 */
package app.discount2

import app.data2.GoodsItem
import com.google.gson.reflect.TypeToken as a_2

class ReminderListToken : a_2<ArrayList<GoodsItem>>()
