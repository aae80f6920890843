/*
 * Runs a Google sign-in in two steps that share pendingSignIn. startSignIn checks the network,
 * stores a SignInCall wrapping a SignInCallback, launches the account picker with request code
 * RC_SIGN_IN, then sets signInStatus to true. The host activity must pass its results to
 * onActivityResult, which acts only on that code while a call is pending. It copies the signed-in
 * Google account into an AuthAccount and passes it to handleSignInAccount, which runs
 * completeSignIn on the main thread. A null account or any exception sets signInStatus back to
 * false.
 */
package app.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthAccount
import app.auth.SignInCall
import app.dialog.SingleLiveEvent
import app.translate.AppHelper
import app.translate.ToastUtils
import com.ai.language.open.translate.app.BaseApplication
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the Google sign-in flow and reports its state through [signInStatus].
 */
class GoogleAuthViewModel : ViewModel() {

    /**
     * Set by startSignIn and read by onActivityResult, which ignores every result while it is
     * null; only the exception path clears it.
     */
    var pendingSignIn: SignInCall? = null

    // true while the Google sign-in flow is running
    val signInStatus = SingleLiveEvent<Boolean>()

    val authResult = SingleLiveEvent<Pair<Boolean, String?>>()

    // ── Sign-in entry point ───────────────────────────────────────────────────

    fun startSignIn(activity: Activity) {
        // With no network only a toast is shown: no call is stored and signInStatus is left
        // unchanged.
        if (!AppHelper.isNetworkAvailable(AppHelper.CALLBACKS, activity)) {
            val message = activity.getString(2131820919)
            ToastUtils.showToast(activity, message)
            return
        }
        // Server client id used to request the ID token
        val clientId = activity.getString(2131821584)
        // The callback holds this view model and the activity, and onActivityResult reaches both
        // through it.
        val call = SignInCall(clientId, SignInCallback(this, activity))
        pendingSignIn = call

        var client: GoogleSignInClient? = call.client
        // A new client is built only when the call has none, asking for an ID token for clientId
        // and for the email.
        if (client == null) {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId ?: "").requestEmail().build()
            client = GoogleSignIn.getClient(activity, options)
        } else {
            // Force show account picker
            client.revokeAccess()
        }
        // The picker's result comes back to the activity with request code 1436, which it must
        // forward to onActivityResult here.
        activity.startActivityForResult(client?.signInIntent, RC_SIGN_IN)
        signInStatus.value = true
    }

    // ── Handle Activity result (call from onActivityResult) ──────────────────

    /**
     * Call this from [android.app.Activity.onActivityResult].
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val call = pendingSignIn
        // Other request codes, or a result with no pending call, are dropped without touching
        // signInStatus.
        if (call != null && requestCode == RC_SIGN_IN) {
            val callback = call.callback
            if (callback != null) {
                try {
                    val viewModel = callback.viewModel
                    // getResult rethrows a failed sign-in as ApiException, which lands in the
                    // catch below.
                    val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                    val result = task.getResult(ApiException::class.java)
                    if (result != null) {
                        val photoUrl = result.photoUrl
                        // A missing or empty photo Uri becomes null, so the account carries no
                        // photo link.
                        val photo = if (photoUrl != null && Uri.EMPTY != photoUrl) photoUrl.toString() else null
                        val authAccount = AuthAccount()
                        authAccount.idToken = result.idToken
                        authAccount.id = result.id
                        authAccount.email = result.email
                        authAccount.displayName = result.displayName
                        authAccount.photoUrl = photo
                        // Returns early with signInStatus still true and pendingSignIn kept; what
                        // follows is left to handleSignInAccount.
                        viewModel.handleSignInAccount(callback.activity, SOURCE_GOOGLE, authAccount)
                        return
                    }
                    // A null account ends the flow but leaves pendingSignIn set.
                    viewModel.signInStatus.value = false
                    return
                } catch (e: ApiException) {
                    e.message
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.message
                    e.printStackTrace()
                }
                // Reached only after an exception: the pending call is dropped and the status goes
                // back to false.
                val viewModel = callback.viewModel
                viewModel.pendingSignIn = null
                viewModel.signInStatus.value = false
            }
        }
    }

    // ── Handle authed account ─────────────────────────────────────────────────

    fun handleSignInAccount(activity: Activity, type: Int, authAccount: AuthAccount) {
        // viewModelScope cancels this work if the view model is cleared before completeSignIn
        // finishes.
        viewModelScope.launch(Dispatchers.Main) {
            completeSignIn(type, authAccount, this@GoogleAuthViewModel, activity)
        }
    }

    companion object {
        const val RC_SIGN_IN = 1436
        /**
         * The type passed to completeSignIn for accounts from this flow.
         */
        private const val SOURCE_GOOGLE = 3
    }
}
