/*
 * Adapts a TradPlus `TPSplash` to `BaseAdController`. `loadAd` sends eligible units through
 * `PreloadCoroutine` and all others straight to `loadSplash`, which builds and wires the
 * `TPSplash` once and then loads it. `canShow` displays the ready ad full-screen or in a container
 * named by an intent extra, and `destroy` releases it. Whenever the held ad is found not ready,
 * `removeCachedSplash` drops this `placementId` from the `initCallbacks` of the object from
 * `d_2.a(22)`, but only if it is a `TradPlusAdapter`.
 */
package ads.mediation

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.core.AppContextHolder
import com.facebook.internal.g_2
import com.tradplus.ads.base.GlobalTradPlus
import com.tradplus.ads.open.splash.TPSplash
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.adid.AdIdClient as SplashAllLoadListener

class TradPlusSplashAdapter(config: g_2) : BaseAdController(config) {
    private var splashAd: TPSplash? = null
    private var container: ViewGroup? = null
    @JvmField var placementId = ""
    override fun loadAd(unit: String, config: HashMap<String, Any>?) {
        val context = AppContextHolder.getAppContext() ?: return
        if (AdPriceUtils.isPreloadEligible(unit)) {
            // A null config is passed on as an empty map.
            GlobalScope.launch { PreloadCoroutine(context, unit, this@TradPlusSplashAdapter, config.orEmpty() as Map<String, Any>) }
        } else {
            loadSplash(unit, null)
        }
    }

    override fun canShow(activity: Activity): Boolean {
        // The context is refreshed before the readiness check, so it is updated even when nothing
        // is shown.
        GlobalTradPlus.getInstance().refreshContext(activity)
        val readyAd = splashAd
        if (readyAd == null || !readyAd.isReady()) {
            return false
        }
        val intent = activity.intent ?: Intent()
        // With no extra, the ad shows without a container. Otherwise the extra names an id
        // resource in the activity's package; a missing id or a non-`ViewGroup` view returns
        // false, and nothing is shown.
        return if (TextUtils.isEmpty(intent.getStringExtra("ZALhUeL4"))) {
            splashAd?.showAd()
            true
        } else {
            val resName = intent.getStringExtra("ZALhUeL4") ?: return false
            val id = activity.resources.getIdentifier(resName, "id", activity.packageName)
            if (id <= 0) return false
            container = activity.findViewById<View>(id) as? ViewGroup ?: return false
            container?.visibility = View.VISIBLE
            splashAd?.showAd(container)
            true
        }
    }

    override fun destroy() {
        splashAd?.setAdListener(null)
        splashAd?.onDestroy()
        splashAd =
            null
    }

    override fun isNotReady(): Boolean {
        // A held but unready ad prunes the cached callback. The result is true when there is no ad
        // or it is still not ready.
        if (splashAd != null && !splashAd!!.isReady) {
            removeCachedSplash()
        }
        return splashAd == null || !splashAd!!.isReady
    }

    override fun reset() {
        removeCachedSplash()
    }

    fun loadSplash(unit: String, str: String?) {
        placementId = unit
        val ctx = AppContextHolder.getAppContext()
        var didCall = false
        if (ctx != null) {
            // The `TPSplash` is created only once per adapter; later calls reuse it and prune the
            // cache if it is not ready. A blank default config is treated as none.
            if (splashAd == null) {
                splashAd = TPSplash(ctx, unit)
                var extras = str
                if (extras != null) {
                    if (extras.isBlank()) extras =
                        null
                    extras?.let { splashAd?.setDefaultConfig(it) }
                }
                if (splashAd != null && !splashAd!!.isReady) {
                    removeCachedSplash()
                }
                splashAd?.setAutoLoadCallback(
                    true
                )
                splashAd?.setAdListener(SplashListener(unit, this))
                splashAd?.setAllAdLoadListener(
                    SplashAllLoadListener(unit, 2)
                )
            } else if (!splashAd!!.isReady) {
                removeCachedSplash()
            }
            // `loadAd` runs on every call that has an app context. The -10008 failure is reported
            // only when no context exists.
            if (splashAd != null) {
                splashAd?.loadAd(null)
                didCall = true
            }
        }
        if (!didCall) {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    fun removeCachedSplash() {
        // Any other result of this lookup leaves the cache untouched.
        val adapter = com.bumptech.glide.d_2.a(22)
        if (adapter is TradPlusAdapter) {
            adapter.initCallbacks.remove(placementId)
        }
    }
}
