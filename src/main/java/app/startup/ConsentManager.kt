package app.startup

import android.app.Activity
import app.translate.PrefStore
import app.util.AppInfoCache
import com.ai.language.open.translate.ui.base.BaseActivity
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzj

/**
 * Requests consent info and, when gathering, shows the form; consentHandled keeps the timeout and
 * the success callback from both completing the listener.
 */
class ConsentManager(activity: BaseActivity) {
    val activity: Activity = activity
    val consentInformation: zzj = zza.zza(activity).zzb()

    var consentHandled = false
    var consentJob: oh.x1_2? = null

    fun requestConsent(
        debugDeviceId: String?,
        gatherConsent: Boolean,
        onConsentGatheringCompleteListener: AdResultCallback
    ) {
        val holder = com.bumptech.glide.manager.r_2(3)
        // A null or empty id leaves holder.u unset; otherwise a builder with c = 1 and the id in
        // its list is stored there.
        val boolean = debugDeviceId == null || debugDeviceId.isEmpty()
        val currentActivity: Activity = activity
        if (!boolean) {
            val builder = z9.a_2(currentActivity)
            builder.c = 1
            builder.a.add(debugDeviceId)
            holder.u = builder.a()
        }

        val build = z9.i_2(holder)

        // Without gathering no timeout is started, so completion waits on the update callbacks.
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

        val infoUpdater: z9.h_2? = consentInformation
        infoUpdater?.requestConsentInfoUpdate(
            currentActivity,
            build,
            object : z9.f_2 {
                override fun onConsentInfoUpdateSuccess() {
                    // Nothing more happens if the 2 s timeout already completed the flow.
                    if (consentHandled) return
                    consentHandled = true
                    consentJob?.a(null)
                    // Only gathering mode stores the pref flag and shows the form; the listener
                    // then completes when the form is dismissed.
                    if (gatherConsent) {
                        PrefStore.put(true, "UtQXgBysqo")
                        onConsentGatheringCompleteListener.show()
                        val dismissListener = ConsentFormDismissListener(onConsentGatheringCompleteListener, 0)
                        AppInfoCache.showConsentForm(activity, dismissListener)
                    } else {
                        onConsentGatheringCompleteListener.onResult(null)
                    }
                }
            },
            androidx.fragment.app.f_2(2, this, onConsentGatheringCompleteListener)
        )

    }

}
