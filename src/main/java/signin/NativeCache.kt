package signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.ConfigRepository
import app.data2.UserSession
import app.dialog.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * SyncActivity's view model: signing out (verification/signOut) or removing the account. While the
 * request runs the loading event is true; the signed-out and removed events close the screen.
 */
class NativeCache : ViewModel() {
    private val disconnectEvent = SingleLiveEvent<Boolean>()
    private val connectEvent = SingleLiveEvent<Unit>()
    private val updateRemainEvent = SingleLiveEvent<Unit>()

    /** true while a sign-out runs (the loading dialog shows). */
    fun getDisconnectEvent(): SingleLiveEvent<Boolean> = disconnectEvent

    /** The account was signed out. */
    fun getConnectEvent(): SingleLiveEvent<Unit> = connectEvent

    /** The account was removed. */
    fun getUpdateRemainEvent(): SingleLiveEvent<Unit> = updateRemainEvent

    fun signOut() {
        viewModelScope.launch { leave(connectEvent) }
    }

    fun unregister() {
        viewModelScope.launch { leave(updateRemainEvent) }
    }

    /** The server forgets the session, the stored account goes back to a guest (UserSession.logout). */
    private suspend fun leave(done: SingleLiveEvent<Unit>) {
        disconnectEvent.value = true
        try {
            ConfigRepository.api().signOut(ConfigRepository.buildRequestBody())
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        UserSession.logout()
        disconnectEvent.value = false
        done.value = Unit
    }
}
