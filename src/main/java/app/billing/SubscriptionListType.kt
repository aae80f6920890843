package app.billing

import app.data2.GoodsItem

/** Type reference for a list of [GoodsItem]. */
class SubscriptionListType : xb.a_2<ArrayList<GoodsItem>>()
