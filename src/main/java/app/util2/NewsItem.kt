package app.util2

import com.google.gson.annotations.SerializedName

/**
 * One news or today-in-history entry as the backend sends it. A fresh instance (id and timestamp
 * 0) stands for a placeholder row before the first response. isRead and adShown are kept on the
 * device only.
 */
class NewsItem {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("img_url")
    var imageUrl: String? = null

    @SerializedName("icon_url")
    var iconUrl: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("publish_time")
    var publishTime: Long = 0

    /** The page the news detail screen opens. */
    @SerializedName("url")
    var url: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("timestamp")
    var timestamp: Long = 0

    @Transient
    var isRead: Boolean = false

    @Transient
    var adShown: Boolean = false
}
