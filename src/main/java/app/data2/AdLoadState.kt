package app.data2

import com.google.gson.annotations.SerializedName

/**
 * One daily quote: its id, the quote as title and its author as subtitle.
 */
class AdLoadState(id: String, title: String?, subtitle: String?) {
    @SerializedName("id")
    val id: String = id

    @SerializedName("title")
    val title: String? = title

    @SerializedName("subtitle")
    val subtitle: String? = subtitle
}
