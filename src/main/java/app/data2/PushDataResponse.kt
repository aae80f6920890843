/*
 * Gson target wrapping a single PushContent read from the push_data key.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class PushDataResponse {
    @SerializedName("push_data")
    var pushData: PushContent? = null
}
