// A stand-in for the Firebase analytics connector's event receiver, not the real SDK.
package analytics

import android.os.Bundle

interface EventReceiver {
    fun onEvent(name: String?, parameters: Bundle?)
}
