package app.signin

import android.app.Activity
import android.content.Intent
import app.auth.AuthAccount
import app.data2.ConfigRepository
import app.data2.ExternalLoginRequest
import app.data2.LoginResult
import app.favorite.sync.FavoriteSync
import app.translate.PrefStore
import com.ai.language.open.translate.ui.login.SyncActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a signed-in third-party account to the backend (verification/externalLogin). The session it
 * answers with becomes the app's (stored like UserSession's, the VIP flag taken from its user power),
 * the favourites sync starts and the account screen opens. [viewModel] reports the outcome.
 */
suspend fun completeSignIn(type: Int, authAccount: AuthAccount, viewModel: GoogleAuthViewModel, activity: Activity) {
    val request = ExternalLoginRequest(
        type, authAccount.idToken, authAccount.id, authAccount.email, authAccount.displayName, authAccount.photoUrl
    )
    val response = try {
        withContext(Dispatchers.IO) { ConfigRepository.api().externalLogin(request) }
    } catch (e: Throwable) {
        viewModel.signInStatus.value = false
        viewModel.authResult.value = Pair(false, e.message)
        return
    }
    val result = response.data
    if (response.code != 0 || result == null) {
        viewModel.signInStatus.value = false
        viewModel.authResult.value = Pair(false, "code ${response.code}")
        return
    }
    result.userPower?.vipFlag?.let { PrefStore.put(it, "zsgjwlti") }
    val login = LoginResult()
    login.userData = result.userData
    login.passToken = result.passToken
    PrefStore.put(login, "uLjWRzsbfz")
    viewModel.signInStatus.value = false
    viewModel.authResult.value = Pair(true, null)
    FavoriteSync.setSyncMode(true)
    activity.startActivity(Intent(activity, SyncActivity::class.java))
}
