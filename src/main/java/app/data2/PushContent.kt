/*
 * Gson target for one push payload: six string fields, id through link_url, each left null when
 * its JSON key is missing.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class PushContent {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("content_type")
    var contentType: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("img_url")
    var imgUrl: String? = null

    @SerializedName("link_url")
    var linkUrl: String? = null
}
