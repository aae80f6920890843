/*
 * Data of calls that return only a result string, which this class gives no way to read.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class ResultResponse {
    @SerializedName("result")
    private var result: String? = null
}
