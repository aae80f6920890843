package app.requests

import ads.mediation.OmState
import callback.LoadCallback

/**
 * The load callback AdManager hands with a placement request. kind tells the requests apart for
 * the session callbacks (see updateSessionState and reportAdStatus): 1 the open ad, 3 the second
 * open ad, 0 and 2 the other formats. onDone, when given, gets the outcome of each load.
 */
class RequestBodies @JvmOverloads constructor(
    @JvmField val kind: Int,
    private val onDone: ((OmState) -> Unit)? = null
) : LoadCallback {
    override fun onResult(state: OmState) {
        onDone?.invoke(state)
    }
}
