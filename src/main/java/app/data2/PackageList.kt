/*
 * Data of getDotBlacklist. Only list has a getter; Gson still reads package_id, but nothing
 * outside the class can reach it.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class PackageList {
    @SerializedName(value = "package_id")
    private var packageId: String? = null
    @SerializedName(value = "list")
    private var list: List<String>? = null

    fun getList(): List<String>? {
        return this.list
    }
}
