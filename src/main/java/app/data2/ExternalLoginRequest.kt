/*
 * Holds six values fixed at construction and exposes none to Kotlin code, so its only readers are
 * reflective serializers such as Gson, which write each field under its SerializedName key.
 */
package app.data2

import com.google.gson.annotations.SerializedName

/**
 * A third-party sign-in handed to externalLogin. The keys match the third_* fields of UserInfo.
 */
class ExternalLoginRequest(
    passType: Int,
    thirdToken: String?,
    thirdAccountId: String?,
    thirdEmail: String?,
    thirdAccountName: String?,
    thirdAccountPhoto: String?
) {
    /**
     * pass_type is a non-null Int, so it always has a value, unlike the nullable third_* strings.
     */
    @SerializedName(value = "pass_type")
    private val passType: Int = passType
    @SerializedName(value = "third_token")
    private val thirdToken: String? = thirdToken
    @SerializedName(value = "third_account_id")
    private val thirdAccountId: String? = thirdAccountId
    @SerializedName(value = "third_email")
    private val thirdEmail: String? = thirdEmail
    @SerializedName(value = "third_account_name")
    private val thirdAccountName: String? = thirdAccountName
    @SerializedName(value = "third_account_photo")
    private val thirdAccountPhoto: String? = thirdAccountPhoto
}
