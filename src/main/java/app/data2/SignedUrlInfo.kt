package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Upload target from document/refreshToken: the file goes to domain joined with path, sent with
 * token as a bearer. exist is 1 when the server already holds the file.
 */
class SignedUrlInfo {
    @SerializedName("domain")
    var domain: String? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("exist")
    var exist: Int = 0
}
