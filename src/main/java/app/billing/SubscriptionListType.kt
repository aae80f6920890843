package app.billing

import app.data2.GoodsItem

/** Type reference for a list of [GoodsItem]. */
class SubscriptionListType : com.google.gson.reflect.TypeToken<ArrayList<GoodsItem>>()
