/*
 * Loads an AdMob anchored adaptive banner and puts it on screen for the mediation layer. showAd
 * reads a price and a banner type from the params map, then builds, sizes, wires and loads an
 * AdView on the main thread. show moves that view into a caller's container, and destroy tears it
 * down on the main thread. adView is the state these calls share: isNotReady reports true until
 * the load coroutine has created it.
 */
package ads.mediation

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.datastore.preferences.protobuf.l_2
import androidx.fragment.app.f_2
import com.bumptech.glide.c_2
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAdapter2(source: l_2) : BaseAdController(source) {
    /**
     * Set to false when a load begins and to true by show, even when show finds no view; destroy
     * clears it.
     */
    @JvmField var isShowing = false
    @JvmField var shouldRefresh = false
    var bannerType = 0
    @JvmField var adView: AdView? = null
    @JvmField var unitId = ""
    /**
     * Stays -1.0 when the params map carries no price.
     */
    @JvmField var ecpm = -1.0
    var price = ""
    @JvmField var lastEcpm = -1.0

    override fun showAd(params: HashMap<String, Any?>, unitId: String, preload: Boolean) {
        try {
            price = params["KctNP_jk"]?.toString() ?: ""
            if (price.length > 0) {
                // Example: a price of "250" gives an ecpm of 2.5. A non-numeric price throws, the
                // error is printed, and bannerType is never read because both steps share one try.
                ecpm = price.toDouble() / 100
            }
            val type = params["type_banner"]
            if (type != null) {
                bannerType = (type as Number).toInt()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        var context = AppContextHolder.currentContext()
        if (context == null) {
            context = AppContextHolder.currentContext()
        }
        // With no current context nothing loads and -10008 is reported at once. Otherwise the
        // Elvis branch never runs, since launch returns a Job.
        context?.let { aActivity ->
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    isShowing = false

                    // adView is assigned only once this main-thread coroutine runs, so it is still
                    // null right after showAd returns.
                    adView = AdView(aActivity)
                    val margin = AdConfigManager.bannerMargins[unitId] ?: 0
                    adView?.let { banner ->
                        val windowManager = aActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val metrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(metrics)
                        // The width is in dp. For example, 1080 px at density 2.75 is 392 dp, and
                        // a 16 dp margin leaves 376 dp.
                        banner.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                            aActivity,
                            (metrics.widthPixels / metrics.density).toInt() - margin
                        )
                    }

                    adView?.adUnitId = unitId

                    adView?.adListener = AdListenerBridge(this@BannerAdapter2, unitId, 0)

                    adView?.setOnPaidEventListener(f_2(10, this@BannerAdapter2, unitId))
                    val adRequest =
                        c_2.b(bannerType, price)

                    adView?.loadAd(adRequest)
                } catch (t: Throwable) {
                    // Any throw while building or loading the view is reported as -10007.
                    onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
                }
            }
        } ?: onLoadFailed(-10008, "ERROR_LOAD_NULL")
    }

    override fun show(activity: Activity, container: ViewGroup): Boolean {
        isShowing = true
        return adView?.let { adView ->
            if (adView.parent is ViewGroup) {
                (adView.parent as ViewGroup).removeView(adView)
            }

            container.visibility = View.VISIBLE
            container.removeAllViews()

            container.addView(adView)

            if (shouldRefresh) {
                refresh()
            }
            true
        } ?: false
    }

    override fun destroy() {
        GlobalScope.launch(Dispatchers.Main) {
            // removeAllViews empties the whole parent container, not just the banner.
            if (adView?.parent is ViewGroup) {
                (adView?.parent as ViewGroup).removeAllViews()
            }
            adView?.destroy()
            adView = null
        }

        // The flags are cleared at once on the caller's thread, before the posted teardown runs.
        isShowing = false
        shouldRefresh = false
    }

    override fun isNotReady(): Boolean {
        return adView == null
    }

    override fun reset() {
    }
}
