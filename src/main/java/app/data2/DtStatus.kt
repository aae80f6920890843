package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Answer of adsChannel/get. status stays null when the key is absent.
 */
class DtStatus {
    @SerializedName("status")
    var status: Int? = null
}
