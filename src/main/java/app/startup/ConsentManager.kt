/*
 * Requests an update of the consent information for an activity and reports the outcome once
 * through an AdResultCallback. When gatherConsent is set, a two-second timeout coroutine runs
 * beside the request. consentHandled is the flag they share: only the first of the timeout or the
 * success callback goes on, and consentJob lets the success path cancel the timeout. On success
 * with gathering, the consent form is loaded and shown if required, and closing it passes the form
 * error to the callback.
 */
package app.startup

import android.app.Activity
import app.translate.PrefStore
import com.google.android.ump.UserMessagingPlatform as AppInfoCache
import com.ai.language.open.translate.ui.base.BaseActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(activity: BaseActivity<*, *>) {
    val activity: Activity = activity
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    var consentHandled = false
    var consentJob: kotlinx.coroutines.Job? = null

    fun requestConsent(
        debugDeviceId: String?,
        gatherConsent: Boolean,
        onConsentGatheringCompleteListener: AdResultCallback
    ) {
        val holder = ConsentRequestParameters.Builder()
        // A null or empty id adds no debug settings; any other id forces a debug geography and
        // registers the id as a hashed test device.
        val boolean = debugDeviceId == null || debugDeviceId.isEmpty()
        val currentActivity: Activity = activity
        if (!boolean) {
            val builder = ConsentDebugSettings.Builder(currentActivity)
            builder.setDebugGeography(1)
            builder.addTestDeviceHashedId(debugDeviceId)
            holder.setConsentDebugSettings(builder.build())
        }

        val build = holder.build()

        if (gatherConsent) {
            // Completes the flow on its own if consent info does not arrive in time
            consentJob = p5.a_2.n(
                kotlinx.coroutines.MainScope(),
                null,
                0,
                { consentTimeoutCoroutine(this@ConsentManager, onConsentGatheringCompleteListener) },
                3
            )
        }

        val infoUpdater: ConsentInformation? = consentInformation
        infoUpdater?.requestConsentInfoUpdate(
            currentActivity,
            build,
            object : ConsentInformation.OnConsentInfoUpdateSuccessListener {
                override fun onConsentInfoUpdateSuccess() {
                    // Example: an update at 1.5 s wins, sets the flag and cancels the timeout. An
                    // update at 2.5 s finds that the timeout has already reported null, so it
                    // returns here.
                    if (consentHandled) return
                    consentHandled = true
                    consentJob?.cancel(null)
                    if (gatherConsent) {
                        PrefStore.put(true, "UtQXgBysqo")
                        onConsentGatheringCompleteListener.show()
                        val dismissListener = ConsentFormDismissListener(onConsentGatheringCompleteListener, 0)
                        AppInfoCache.loadAndShowConsentFormIfRequired(activity, dismissListener)
                    } else {
                        onConsentGatheringCompleteListener.onResult(null)
                    }
                }
            },
            androidx.fragment.app.f_2(2, this, onConsentGatheringCompleteListener)
        )

    }

}
