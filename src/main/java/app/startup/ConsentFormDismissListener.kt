/*
 * Handles a dismissed consent form in one of two ways chosen by kind, and casts target to the type
 * that kind expects.
 */
package app.startup

import com.ai.language.open.translate.ui.init.InitActivity

class ConsentFormDismissListener(val target: Any, val kind: Int) : com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: com.google.android.ump.FormError?) {
        // Kind 0 passes the form error, which may be null, to the callback; any other kind resumes
        // InitActivity after the ad.
        when (kind) {
            0 -> {
                val listener = target as AdResultCallback
                formError.toString()
                val error = formError
                listener.onResult(error)
            }
            else -> {
                val activity = target as InitActivity
                activity.resumeAfterAd(true)
            }
        }

    }

}
