package app.data2

import com.google.gson.annotations.SerializedName

/**
 * code falls back to 0 and data to null when the JSON lacks them.
 */
class ApiResponse<T> {
    @SerializedName(value = "code")
    private var code: Int = 0
    @SerializedName(value = "data")
    private var data: T? = null

    fun getCode(): Int {
        return this.code
    }

    fun getData(): T? {
        return this.data
    }
}
