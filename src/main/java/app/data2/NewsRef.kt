package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Names one news entry by id, serialized as news_id.
 */
class NewsRef(newsId: Long) {
    @SerializedName(value = "news_id")
    private val newsId: Long = newsId
}
