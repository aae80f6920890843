/*
 * Data of getDailyQuote: a nullable list of AdLoadState elements.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class ListResult {
    @SerializedName(value = "elements")
    var elements: List<AdLoadState>? = null
}
