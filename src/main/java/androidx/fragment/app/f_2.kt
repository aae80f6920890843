package androidx.fragment.app

import app.startup.AdResultCallback
import app.startup.ConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * The app's merged callback that its callers name f_2; kind selects the role. Kind 2 is
 * ConsentManager's failure listener: unless the flow already ended, it ends it with the error.
 */
class f_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        when (kind) {
            2 -> {
                val manager = first as ConsentManager
                if (manager.consentHandled) return
                manager.consentHandled = true
                manager.consentJob?.cancel(null)
                (second as AdResultCallback).onResult(formError)
            }
        }
    }
}
