/*
 * Handles the start screen's consent-form result and its ad callbacks. onResult continues the
 * start flow unless the activity is gone or already initialized. When ads cannot be requested and
 * privacy options are required, it logs an event, stores a flag and shows the privacy options form
 * instead. Closing an ad moves to the main screen, and showing one preloads an interstitial and a
 * banner.
 */
package app.init.animation

import app.startup.AdClosedCallback
import app.startup.AdManager
import app.startup.AdResultCallback
import ads.AdPreloadMode as AdType
import app.startup.ConsentFormDismissListener
import app.analytics.AnalyticsReporter
import app.translate.PrefStore
import com.ai.language.open.translate.ui.init.InitActivity
import com.google.android.ump.UserMessagingPlatform
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentCallback(private val activity: InitActivity) :
    AdResultCallback,
    AdClosedCallback {

    override fun onResult(error: FormError?) {
        if (activity.isDestroyed || activity.isFinishing) return
        if (activity.initialized) return
        if (error == null) {
            val consentManager = activity.getAdLoader().consentInformation
            // The flow continues if either test passes, so the form appears only when ads can't be
            // requested and the status is REQUIRED. A null consentInformation makes the second
            // test true.
            if (consentManager?.canRequestAds() == true || activity.getAdLoader().consentInformation?.privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                activity.resumeAfterAd(isSplashResumed = false)
                return
            }
            AnalyticsReporter.trackEvent("AT_Gdpr_show", null)
            PrefStore.put(true, "UtQXgBysqo")
            // Show the privacy options form; dismissing it continues the start flow
            val dismissListener = ConsentFormDismissListener(activity, 1)
            UserMessagingPlatform.showPrivacyOptionsForm(activity, dismissListener)
            return
        }
        // A form error also lets the start flow continue.
        activity.resumeAfterAd(isSplashResumed = false)
    }

    override fun onAdClosed() {
        activity.goToMain()
    }

    override fun onShow() {
        AdManager.preloadInsert(AdType.DEFAULT)
        AdManager.preloadBanner()
    }

    override fun show() {
        activity.needsConsent = false
    }
}
