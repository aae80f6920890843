/*
 * Data of externalLogin and startMajor: a pass token, user data and user power. Outside code can
 * read user power but not set it.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class LoginResult {
    @SerializedName(value = "pass_token")
    var passToken: String? = ""
    @SerializedName(value = "user_data")
    var userData: UserInfo? = null
    @SerializedName(value = "user_power")
    var userPower: VipInfo? = null
        private set
}
