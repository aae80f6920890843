package androidx.fragment.app

import ads.mediation.BannerAdapter2
import app.startup.AdResultCallback
import app.startup.ConsentManager
import app.translate.TranslationManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * The app's merged callback that its callers name f_2; kind selects the role. Kind 2 is
 * ConsentManager's failure listener: unless the flow already ended, it ends it with the error.
 * Kind 10 is the paid event of an AdMob banner (first: its BannerAdapter2), reported as its
 * impression revenue. Kind 0 is TranslationManager's offline model download: once it ends (first:
 * its language, second: the name shown), it is no longer pending and the list of models on the
 * device is read again.
 */
class f_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) :
    ConsentInformation.OnConsentInfoUpdateFailureListener, OnPaidEventListener, OnCompleteListener<Void> {

    override fun onPaidEvent(value: AdValue) {
        if (kind == 10) {
            val banner = first as BannerAdapter2
            banner.onPriceSample(com.bumptech.glide.c_2.c(value, banner.unitId))
        }
    }

    override fun onComplete(task: Task<Void>) {
        when (kind) {
            0 -> {
                TranslationManager.pendingDownloads.remove(first as String)
                TranslationManager.loadAvailableModels()
            }
        }
    }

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
