/*
 * Body for pushQuote, carrying a say_type integer.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class SayTypeRequest(sayType: Int) {
    @SerializedName(value = "say_type")
    var sayType: Int

    init {
        this.sayType = sayType
    }
}
