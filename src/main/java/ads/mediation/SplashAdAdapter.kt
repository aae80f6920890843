/*
 * Loads and shows a TopOn (AnyThink) splash ad for one placement. loadAd creates the ATSplashAd
 * once and reuses it on later calls. canShow picks or builds a container in the activity and shows
 * the ad there. destroy drops the ad, so the next loadAd builds a new one. Whenever the ad is
 * found not ready, and on each canShow and reset, the placement is removed from loadedPlacements
 * of the object d_2.a(26) returns, if that object is an AnythinkSdkAdapter.
 */
package ads.mediation

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.splashad.api.ATSplashAd
import com.bumptech.glide.d_2
import com.facebook.internal.g_2
import app.core.AppContextHolder
import java.util.HashMap

class SplashAdAdapter(config: g_2) : BaseAdController(config) {
    /**
     * Stays empty until the first loadAd; canShow, isNotReady and reset use it to pick the entry
     * to remove.
     */
    @JvmField var placementId: String=""
    @JvmField var splashAd: ATSplashAd? = null
    @JvmField var adContainer: ViewGroup? = null
    @JvmField var price = 0.0
    override fun loadAd(key: String, tk: HashMap<String, Any?>) {
        placementId=key
        val context = AppContextHolder.get()
        // Stays false when there is no context, and the call then reports failure -10008.
        var loadSent = false
        if (context != null) {
            val existing = splashAd
            if (existing == null) {
                splashAd = ATSplashAd(context,placementId, SplashAdExListener(this,placementId),20000).apply {
                    this.setAdSourceStatusListener(AdSourceStatusListener(this@SplashAdAdapter, placementId, 0))
                }
                val created = splashAd
                if (created != null && !created.isAdReady){
                    val adapter = d_2.a(26)
                    if (adapter is AnythinkSdkAdapter) {
                        adapter.loadedPlacements.remove(placementId)
                    }
                }
            } else if (!existing.isAdReady){
                val adapter = d_2.a(26)
                if (adapter is AnythinkSdkAdapter) {
                    adapter.loadedPlacements.remove(placementId)
                }
            }
            val ad = splashAd
            if (ad != null) {
                // loadAd is sent on every call, even when the reused ad is already ready.
                ad.loadAd()
                loadSent = true
            }
        }
        if (!loadSent) {
            reportFailure(-10008, "ERROR_LOAD_NULL")
        }
    }

    override fun canShow(activity: Activity): Boolean {
        clearState()
        val adapter = d_2.a(26)
        if (adapter is AnythinkSdkAdapter) {
            adapter.loadedPlacements.remove(placementId)
        }
        val ad = splashAd
        if (ad == null || !ad.isAdReady) {
            return false
        }
        // A missing intent acts like one with no extra, which selects the built-in container path.
        val extra = activity.intent ?: Intent()
        val res = extra.getStringExtra("ZALhUeL4")
        if (TextUtils.isEmpty(res)) {
            // Without an id, a new FrameLayout with full width and content height is added to the
            // first child of the content view. A missing content view, or a first child that is
            // not a ViewGroup, makes canShow return false.
            val frameLayout = FrameLayout(activity.applicationContext)
            adContainer = frameLayout
            try {
                var rootViewGroup:ViewGroup? = null
                val contentView =
                    activity.findViewById<View>(android.R.id.content) ?: return false
                contentView as ViewGroup
                if (contentView.childCount>0){
                    contentView.getChildAt(0).also {
                        if (it is ViewGroup){
                          rootViewGroup = it
                        }
                    }
                }
                if (rootViewGroup==null){
                    return false
                }
                frameLayout.visibility = View.VISIBLE
                rootViewGroup?.addView(
                    frameLayout,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        } else {
            val id = activity.resources.getIdentifier(
                res,
                "id",
                activity.packageName
            )
            // getIdentifier returns 0 for an unknown name, so a bad id makes canShow return false
            // before anything is shown.
            if (id <= 0) return false
            val viewById = activity.findViewById<View>(id)
            // A view with that id that is not a ViewGroup leaves adContainer null.
            adContainer = if (viewById is ViewGroup) {
                viewById
            } else {
                null
            }
            val container = adContainer
            container?.visibility = View.VISIBLE
        }
        splashAd?.show(activity, adContainer)
        // True means only that show was requested, not that the ad appeared.
        return true
    }

    override fun destroy() {
        // The container is hidden but stays in the layout, and the listener is cleared before the
        // reference is dropped.
        adContainer?.visibility = View.GONE
        splashAd?.setAdListener(null)
        splashAd = null
    }

    override fun isNotReady(): Boolean {
        val ad = splashAd
        // The placement entry is cleared only when an ad exists but is not ready; with no ad the
        // entry is left alone, though the result is still true.
        if (ad != null && !ad.isAdReady) {
            val adapter = d_2.a(26)
            if (adapter is AnythinkSdkAdapter) {
                adapter.loadedPlacements.remove(placementId)
            }
        }
        return !(ad != null && ad.isAdReady)
    }

    override fun reset() {
        clearState()
        val adapter = d_2.a(26)
        if (adapter is AnythinkSdkAdapter) {
            adapter.loadedPlacements.remove(placementId)
        }
    }

    /** Drops the loaded splash: TopOn filled it from a custom network, which the app does not show. */
    fun clearAd() {
        destroy()
    }
}
