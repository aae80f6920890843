/*
 * Loads and shows one TopOn banner for a placement through BaseAdController. showAd builds the
 * ATBannerView once, with an adaptive width based on the screen and the two listeners, then loads
 * it. show moves that same view into the given container. destroy releases the view, so the next
 * showAd builds a new one. When the view is not ready, and on show and reset, the placement is
 * removed from the loadedPlacements of the AnythinkSdkAdapter returned by d_2.a(26).
 */
package ads.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.datastore.preferences.protobuf.l_2
import com.anythink.banner.api.ATBannerView
import app.core.AppContextHolder
import ads.mediation.AdConfigManager as AdConfigFlags
import java.util.HashMap

class TopOnBannerAd(adConfig: l_2) : BaseAdController(adConfig) {

    @JvmField var bannerView: ATBannerView? = null
    var adHeight = 0
    @JvmField var placementId = ""
    @JvmField var price = 0.0

    /**
     * The key becomes the placement id; with no app context or no view, the load fails with
     * -10008.
     */
    override fun showAd(localExtra: HashMap<String, Any>?, key: String, isExpire: Boolean) {
        placementId = key
        val context = AppContextHolder.getContext()
        var success = false
        if (context != null) {
            val w = context.resources.displayMetrics.widthPixels
            // The height is the width divided by 6.4, truncated: a 1080 px screen gives 168 px,
            // which show uses when it places the view.
            adHeight = (w / 6.4f).toInt()
            if (bannerView == null) {
                bannerView = ATBannerView(context).apply {
                    setPlacementId(key)
                }

                bannerView?.layoutParams = FrameLayout.LayoutParams(w, -2)

                // The offset is set for each placement and is 0 when absent; 1080 px with an
                // offset of 20 gives an adaptive_width of 1060.
                val scalePrice = AdConfigFlags.bannerWidthOffsets[key] ?: 0

                // Adaptive banner as wide as the screen, minus the configured offset
                bannerView?.setLocalExtra(HashMap<String, Any>().apply {
                    this["adaptive_type"] = 0
                    this["adaptive_orientation"] = 0
                    this["adaptive_width"] = w - scalePrice
                })

                bannerView?.setAdSourceStatusListener(
                    AdSourceStatusListener(
                        this@TopOnBannerAd, key, 1
                    )
                )
                bannerView?.setBannerAdListener(
                    AnyThinkBannerListener(
                        this@TopOnBannerAd, key
                    )
                )
            }

            // A view that is not ready is dropped from the adapter's loaded set before it loads
            // again.
            val status = bannerView?.checkAdStatus()
            if (status != null && !status.isReady) {
                val p = com.bumptech.glide.d_2.a(26)
                if (p is AnythinkSdkAdapter) {
                    p.loadedPlacements.remove(placementId)
                }
            }
            bannerView?.loadAd()
            success = bannerView != null
        }

        if (!success) {
            this.onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun show(activity: Activity?, adFrameLayout: ViewGroup): Boolean {
        clearState()
        val p = com.bumptech.glide.d_2.a(26)
        if (p is AnythinkSdkAdapter) {
            p.loadedPlacements.remove(placementId)
        }

        val atBannerView = bannerView
        if (atBannerView != null) {
            // The view is reused, so it is detached from any earlier parent first, because Android
            // lets a View have only one parent.
            val parent = atBannerView.parent as? ViewGroup
            parent?.removeView(atBannerView)
            adFrameLayout.visibility = View.VISIBLE
            adFrameLayout.removeAllViews()

            adFrameLayout.addView(
                atBannerView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight)
            )
            return true
        }
        return false
    }

    /**
     * True when there is no view, no status or a status that is not ready; a status that is not
     * ready also clears the placement from the adapter.
     */
    override fun isNotReady(): Boolean {
        val banner = bannerView
        if (banner != null) {
            val status = banner.checkAdStatus()
            if (status != null && !status.isReady) {
                val p = com.bumptech.glide.d_2.a(26)
                if (p is AnythinkSdkAdapter) {
                    p.loadedPlacements.remove(placementId)
                }
            }
        }

        val bannerView = bannerView
        return bannerView == null || !(bannerView.checkAdStatus()?.isReady ?: false)
    }

    override fun destroy() {
        if (bannerView != null) {
            // Listeners are cleared before destroy, and the field is nulled so that showAd builds
            // a new view.
            bannerView!!.setBannerAdListener(null)
            bannerView!!.setAdSourceStatusListener(null)
            bannerView!!.destroy()
            bannerView = null
        }
    }

    override fun reset() {
        clearState()
        val p = com.bumptech.glide.d_2.a(26)
        if (p is AnythinkSdkAdapter) {
            p.loadedPlacements.remove(placementId)
        }
    }

    /** Drops the loaded banner: TopOn filled it from a custom network, which the app does not show. */
    fun evictFromCache() {
        destroy()
    }

    companion object {
        /** The banner's placement is no longer held as loaded in TopOn's platform. */
        @JvmStatic
        fun markLoadFailed(banner: TopOnBannerAd) {
            banner.reset()
        }
    }
}
