package app.billing

import app.data2.GoodsItem
import com.google.gson.reflect.TypeToken

/**
 * Minimal TypeToken implementation to preserve generic parameter for Gson deserialization.
 * Used by [refreshCachedPurchases] to read cached items list.
 */
class PurchaseListTypeToken : TypeToken<ArrayList<GoodsItem>>()
