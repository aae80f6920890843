/*
 * Body for startMajor. By default Gson leaves a null passType out of the JSON unless
 * serializeNulls is enabled.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class PassTypeRequest(passType: Int?) {
    @SerializedName(value = "pass_type")
    private var passType: Int?

    init {
        this.passType = passType
    }
}
