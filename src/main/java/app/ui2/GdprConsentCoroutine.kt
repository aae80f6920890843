package app.ui2

import android.content.SharedPreferences
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.iabtcf.decoder.TCString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun gdprConsentCoroutine(
    activity: SettingsActivity,
    prefs: SharedPreferences,
    consentKey: String,
) {
    // The read runs on IO; a missing or null value becomes empty and ends the call.
    val consentString = withContext(Dispatchers.IO) {
        prefs.getString(consentKey, "") ?: ""
    }
    if (consentString == "") {
        return
    }
    val purposeConsent = TCString.decode(consentString).purposesConsent.contains(1)
    val vendorConsent = TCString.decode(consentString).vendorConsent.contains(755)
    TCString.decode(consentString).vendorLegitimateInterest.contains(755)
    // Granted only when both purposeConsent and vendorConsent hold; all four storage types then
    // get this same value.
    val granted = if (purposeConsent && vendorConsent) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
    granted.toString()
    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
    val consentMap = mapOf(
        FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to granted,
        FirebaseAnalytics.ConsentType.AD_STORAGE to granted,
        FirebaseAnalytics.ConsentType.AD_USER_DATA to granted,
        FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to granted,
    )
    firebaseAnalytics.setConsent(consentMap)
    AnalyticsReporter.trackEventWithArg("AT_Gdpr_result", granted.toString())
}
