/*
 * Loads a Facebook Audience Network ad for one placement and keeps it in nativeAd or bannerAd. The
 * native flag picks between a native banner and a 50-high AdView. show then puts whichever ad was
 * kept into the caller's container, preferring bannerAd, and destroy releases and clears both.
 * showAd must run before show. show returns false when nothing was kept or when the native ad has
 * not finished loading.
 */
package ads.mediation

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.l_2
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.facebook.ads.NativeAdViewAttributes
import app.core.AppContextHolder
import java.util.HashMap

class BannerAdAdapter(config: l_2) : BaseAdController(config) {
    var bannerAd: AdView? = null
    var nativeAd: NativeBannerAd? = null

    override fun showAd(extra: HashMap<String, Any?>, placementId: String, native: Boolean) {
        val context = AppContextHolder.getContext()
        if (native) {
            // A missing key still yields a string: toString on null gives "null", and that string
            // is passed on as the bid.
            val competitionXOpt = extra["QdPmK1aP"].toString()
            // Without a context the native path loads nothing and reports a failure.
            if (context != null) {
                // nativeAd is set before loadAd is called, so destroy can release a request that
                // is still in flight.
                val nativeBannerAd = NativeBannerAd(context, placementId).also { nativeAd = it }
                val listener = FacebookNativeListener(placementId, this)
                nativeBannerAd.loadAd(
                    nativeBannerAd
                        .buildLoadAdConfig()
                        .withBid(competitionXOpt)
                        .withAdListener(listener)
                        .build()
                )
            } else {
                this.reportFailure(-10008, "ERROR_LOAD_NULL")
            }
        } else {
            try {
                // bannerAd is set as soon as the view exists, so it stays set even if loadAd then
                // throws. Any throwable in this branch becomes failure -10007.
                val adView = AdView(context, placementId, AdSize.BANNER_HEIGHT_50).also { bannerAd = it }
                val ad = adView
                ad.loadAd(
                    adView.buildLoadAdConfig()
                        .withBid(extra["QdPmK1aP"].toString())
                        .withAdListener(AdListenerAdapter(this))
                        .build()
                )
            } catch (t: Throwable) {
                this.reportFailure(-10007, "ERROR_LOAD_EXCEPTION")
            }
        }
    }

    override fun show(activity: Activity, container: ViewGroup): Boolean {
        val view = bannerAd

        val rendered = if (view != null) {
            // A view can have only one parent, so it is detached from any earlier container before
            // the addView call below.
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
            container.visibility = View.VISIBLE
            container.removeAllViews()
            view
        } else {
            val nativeAd = nativeAd
            // Returns without touching the container, so any content already in it stays.
            if (nativeAd == null || !nativeAd.isAdLoaded) {
                return false
            }
            val attrs = NativeAdViewAttributes(AppContextHolder.get())
                .setBackgroundColor(Color.WHITE)
                .setTitleTextColor(0xff4e5665.toInt())
                .setDescriptionTextColor(0xff90949c.toInt())
                .setButtonBorderColor(0xff4080ff.toInt())
                .setButtonTextColor(Color.WHITE)
                .setButtonColor(0xff4080ff.toInt())

            val banner = NativeBannerAdView.render(
                activity,
                this.nativeAd!!,
                NativeBannerAdView.Type.HEIGHT_50,
                attrs
            )
            container.removeAllViews()
            banner
        }

        container.addView(rendered)
        return true
    }

    override fun destroy() {
        bannerAd?.destroy()
        bannerAd = null

        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * Checks only that an ad object exists, not that it has finished loading.
     */
    override fun isNotReady(): Boolean = bannerAd == null && nativeAd == null

    /**
     * Nothing is reset here; the ad objects are released only by destroy.
     */
    override fun reset(){}
}
