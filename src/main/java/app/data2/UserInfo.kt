/*
 * Gson target for the user record that UserSession reads from LoginResult.userData; fields start
 * at 0 or an empty string, but stay nullable because a JSON null replaces the default.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class UserInfo {
    @SerializedName("id")
    var id: Long? = 0

    @SerializedName("user_type")
    var userType: Int? = 0

    @SerializedName("third_account_photo")
    var thirdAccountPhoto: String? = ""

    @SerializedName("third_account_name")
    var thirdAccountName: String? = ""

    @SerializedName("third_account_id")
    var thirdAccountId: String? = ""

    @SerializedName("third_token")
    var thirdToken: String? = ""

    @SerializedName("third_email")
    var thirdEmail: String? = ""

    @SerializedName("fcm_token")
    var fcmToken: String? = ""

}
