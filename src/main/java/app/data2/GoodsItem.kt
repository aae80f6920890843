package app.data2

import com.google.gson.annotations.SerializedName

/**
 * One pay good from listPayGoods. goodsId is the store's product id, so productId reads the same
 * value; price is the price shown and is replaced by the store's formatted price once known.
 */
class GoodsItem {
    @SerializedName("goods_id")
    var goodsId: String? = null

    @SerializedName("month_type")
    var monthType: Int? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("original_price")
    var originalPriceDisplay: String? = null

    @SerializedName("discount")
    var discount: String? = null

    /** 1 marks the plan the paywall selects first. */
    @SerializedName("is_recommend")
    var isRecommend: Int? = null

    var productId: String?
        get() = goodsId
        set(value) {
            goodsId = value
        }

    val actualPriceDisplay: String?
        get() = price
}
