/*
 * Gson target wrapping the VipInfo found under user_power_info.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class UserPowerResponse {

    @SerializedName("user_power_info")
    var userPowerInfo: VipInfo? = null
}
