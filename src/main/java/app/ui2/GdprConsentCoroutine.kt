package app.ui2

import android.content.SharedPreferences
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.google.firebase.analytics.FirebaseAnalytics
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
    val purposeConsent = dd.b_2.d(consentString).a().b(1)
    val vendorConsent = dd.b_2.d(consentString).c().b(755)
    dd.b_2.d(consentString).b().b(755)
    // Granted only when both purposeConsent and vendorConsent hold; all four storage types then
    // get this same value.
    val granted = if (purposeConsent && vendorConsent) fa.a_2.GRANTED else fa.a_2.DENIED
    granted.toString()
    val firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)
    val consentMap = mapOf(
        fa.b_2.ANALYTICS_STORAGE to granted,
        fa.b_2.AD_STORAGE to granted,
        fa.b_2.AD_USER_DATA to granted,
        fa.b_2.AD_PERSONALIZATION to granted,
    )
    firebaseAnalytics.a(consentMap)
    AnalyticsReporter.trackEventWithArg("AT_Gdpr_result", granted.toString())
}
