/*
 * Gson target for a response whose items array fills a nullable list.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class ItemListResponse {
    @SerializedName("items")
    var items: ArrayList<GoodsItem>? = null
}
