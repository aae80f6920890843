package app.data2

import com.google.gson.annotations.SerializedName

/**
 * passToken starts as an empty string but can be set to null. userData and userPower may be null,
 * and userPower has no setter.
 */
class LoginResult {
    @SerializedName(value = "pass_token")
    private var passToken: String? = ""
    @SerializedName(value = "user_data")
    private var userData: UserInfo? = null
    @SerializedName(value = "user_power")
    private var userPower: VipInfo? = null

    fun getPassToken(): String? {
        return this.passToken
    }

    fun getUserData(): UserInfo? {
        return this.userData
    }

    fun getUserPower(): VipInfo? {
        return this.userPower
    }

    fun setPassToken(passToken: String?) {
        this.passToken = passToken
    }

    fun setUserData(userData: UserInfo?) {
        this.userData = userData
    }
}
