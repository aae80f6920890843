/*
 * Request body whose two constructor values and two later-set fields Gson writes under the
 * snake_case JSON keys given.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class AppInitRequest(

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("token")
    var token: String? = null
) {
    @SerializedName("show_top_news_id")
    var showTopNewsId: Long? = null

    @SerializedName("country_priority")
    var countryPriority: Long? = null

}
