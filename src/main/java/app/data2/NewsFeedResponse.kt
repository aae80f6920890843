/*
 * Gson target pairing a token with an elements list; either stays null when its key is absent.
 */
package app.data2

import app.util2.NewsItem
import com.google.gson.annotations.SerializedName

class NewsFeedResponse {

    @SerializedName("token")
    var token: String? = null

    @SerializedName("elements")
    var elements: List<NewsItem>? = null
}
