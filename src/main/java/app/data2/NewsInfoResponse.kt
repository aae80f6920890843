/*
 * Gson target whose news_info object fills one nullable newsInfo value.
 */
package app.data2

import app.util2.NewsItem
import com.google.gson.annotations.SerializedName

class NewsInfoResponse {
    @SerializedName("news_info")
    var newsInfo: NewsItem? = null
}
