/*
 * Envelope for every server reply: Gson fills a numeric code and a nullable typed data payload,
 * and the private setters keep other code from changing either.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class ApiResponse<out T> {
    @SerializedName(value = "code")
    var code: Int = 0
        private set
    @SerializedName(value = "data")
    var data: @UnsafeVariance T? = null
        private set
}
