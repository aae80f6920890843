package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Carries the device's push token, serialized as token.
 */
class NoticeToken(token: String) {
    @SerializedName(value = "token")
    private var token: String

    init {
        this.token = token
    }
}
