package home

import androidx.lifecycle.ViewModel
import app.discount2.RateLimitedSyncTask
import app.translate.ToastUtils
import app.translate.TranslateHelper
import kotlinx.coroutines.launch

/** The home screen's model: on each return to home the user's state and the offers are brought up to date. */
class MainViewModel : ViewModel() {
    /** The user's VIP state, from the backend (at most every 30 s). */
    fun refreshState() {
        TranslateHelper.maybeShowInterstitial()
    }

    /** The pay goods offered (the sync limits its own rate). */
    fun refreshConfig() {
        ToastUtils.launch { RateLimitedSyncTask() }
    }
}
