package app.auth

import app.signin.SignInCallback
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * One Google sign-in in progress: the server client id the ID token is asked for, where its
 * result goes, and the client once one was made for it.
 */
class SignInCall(val clientId: String?, val callback: SignInCallback?) {
    var client: GoogleSignInClient? = null
}
