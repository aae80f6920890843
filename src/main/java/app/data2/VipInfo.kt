package app.data2

import com.google.gson.annotations.SerializedName

/**
 * The user's power as the backend reports it. vipFlag stays null when vip_flag is absent; above 0
 * counts as VIP.
 */
class VipInfo {
    @SerializedName("vip_flag")
    var vipFlag: Int? = null
}
