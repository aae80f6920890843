package app.auth

/** The account a third-party sign-in handed back, as sent to verification/externalLogin. */
class AuthAccount {
    var idToken: String? = null
    var id: String? = null
    var email: String? = null
    var displayName: String? = null
    var photoUrl: String? = null
}
