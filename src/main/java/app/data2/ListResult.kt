package app.data2

import com.google.gson.annotations.SerializedName

/**
 * elements stays null, not empty, when the response lacks it.
 */
class ListResult {
    @SerializedName(value = "elements")
    private var elements: List<AdLoadState>? = null

    fun getElements(): List<AdLoadState>? {
        return this.elements
    }
}
