package app.data2

import com.google.gson.annotations.SerializedName

/**
 * A null images array is left out of the JSON; an empty one is sent as [].
 */
class FeedbackRequest(content: String, email: String, images: Array<String>?) {
    @SerializedName(value = "content")
    private var content: String
    @SerializedName(value = "email")
    private var email: String
    @SerializedName(value = "images")
    private var images: Array<String>?

    init {
        this.content = content
        this.email = email
        this.images = images
    }
}
