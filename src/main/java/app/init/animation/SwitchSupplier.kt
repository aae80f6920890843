/*
 * Runs one zero-argument action chosen by mode, so one class can serve as several Function0
 * callbacks. Modes 0 and 1 use launchWhenCreated on the activity's lifecycle scope to start a
 * coroutine. That coroutine reads the TCF string from SharedPreferences on the IO dispatcher,
 * decodes it, sets all four Firebase consent types to one status and logs it. Mode 2 deletes a
 * language's downloaded ML Kit model, drops it from pendingDownloads and refreshes the holder's
 * row.
 */
package app.init.animation

import app.analytics.AnalyticsReporter
import android.content.SharedPreferences
import app.callbacks2.CallbackHandler
import com.ai.language.open.translate.ui.init.InitActivity
import com.ai.language.open.translate.ui.setting.SettingsActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.speech.LanguageItemViewHolder
import app.speech.LanguageListAdapter
import kotlin.jvm.internal.Lambda as ArityLambda
import app.scope.CoroutineScopes
import com.iabtcf.decoder.TCString as TcfParser
import app.translate.SpeechLanguage
import app.translate.TranslationManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel

/**
 * Modes 0 and 1 launch consent jobs and 2 deletes a translation model. owner, argument and extra
 * are cast differently for each mode.
 */
class SwitchSupplier(
    @JvmField val owner: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int
) : ArityLambda<Any?>(0), Function0<Any?> {
    /**
     * Modes 0 and 1 return the launched Job, while mode 2 and every other mode return Unit.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return launchCoroutine()
            }
            // Mode 1 reaches launchCoroutine's else branch, which casts owner to SettingsActivity
            // instead of InitActivity.
            1 -> {
                return launchCoroutine()
            }
            2 -> {
                val speechLanguage = owner as SpeechLanguage
                val lang = speechLanguage.identifier
                // The normalized tag serves both the ML Kit lookup and the pendingDownloads
                // removal, so both use the same key.
                val mLang = TranslationManager.normalizeLanguage(lang)
                val string = TranslateLanguage.fromLanguageTag(mLang)
                // fromLanguageTag returns null for a tag ML Kit does not support; then nothing is
                // deleted, but the row is still refreshed.
                if (string != null) {
                    val remoteModel = TranslateRemoteModel.Builder(string).build()
                    // modelManager must be set before this runs; if it is null, !! throws
                    // NullPointerException.
                    val managerHolder = TranslationManager.modelManager!!
                    Preconditions.checkNotNull(remoteModel, "RemoteModel cannot be null")
                    managerHolder.deleteDownloadedModel(remoteModel)
                        .addOnFailureListener(CallbackHandler(0))
                        .addOnCompleteListener(com.tradplus.ads.base.common.a_2(mLang, 0))
                    // The entry is removed right after the delete is requested, not when its task
                    // completes.
                    TranslationManager.pendingDownloads.remove(mLang)
                }
                (argument as LanguageListAdapter).notifyItemChanged((extra as LanguageItemViewHolder).layoutPosition)
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }

    /**
     * Both branches differ only in the activity cast: argument must be the SharedPreferences and
     * extra the key to read.
     */
    fun launchCoroutine(): Job {
        when (mode) {
            0 -> {
                val activity = owner as InitActivity
                val scope = CoroutineScopes.getLifecycleScope(activity)
                val preferences = argument as SharedPreferences
                val key = extra as String
                return scope.launchWhenCreated {
                    reportGdprConsent(activity, preferences, key)
                }
            }
            else -> {
                val activity = owner as SettingsActivity
                val scope = CoroutineScopes.getLifecycleScope(activity)
                val preferences = argument as SharedPreferences
                val key = extra as String
                return scope.launchWhenCreated {
                    reportGdprConsent(activity, preferences, key)
                }
            }
        }
    }

    // Reads the TCF consent string and passes the result on to Firebase consent and analytics.
    private suspend fun reportGdprConsent(activity: android.app.Activity, preferences: SharedPreferences, key: String) {
        // Read on Dispatchers.IO because getString can block until the preferences file has
        // loaded; a null result becomes an empty string.
        val consentSnapshot = withContext(Dispatchers.IO) {
            preferences.getString(key, "") ?: ""
        }
        // An empty or absent string ends the job here, with no consent set and no event logged.
        if (consentSnapshot == "") {
            return
        }
        // GRANTED needs consent for both purpose 1 and vendor 755; for example, purpose 1 present
        // but vendor 755 missing yields DENIED.
        val hasPurpose1 = TcfParser.decode(consentSnapshot).purposesConsent.contains(1)
        val hasVendor755 = TcfParser.decode(consentSnapshot).vendorConsent.contains(755)
        TcfParser.decode(consentSnapshot).vendorLegitimateInterest.contains(755)
        val consentStatus = if (hasPurpose1 && hasVendor755) {
            FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            FirebaseAnalytics.ConsentStatus.DENIED
        }
        consentStatus.toString()
        val instance = FirebaseAnalytics.getInstance(activity.applicationContext)
        // One status covers all four consent types, so they are never set to different values.
        instance.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to consentStatus,
                FirebaseAnalytics.ConsentType.AD_STORAGE to consentStatus,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to consentStatus,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to consentStatus
            )
        )
        AnalyticsReporter.trackEventWithArg(AnalyticsReporter, "AT_Gdpr_result", consentStatus.toString())
    }
}
