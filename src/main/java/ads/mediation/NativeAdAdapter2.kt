/*
 * Puts three native ad SDKs behind one BaseAdController, chosen by the constructor's type: 0 uses
 * the Facebook NativeAd, 1 uses PAGNativeAd and any other value uses TradPlus TPNative. loadAd
 * starts the SDK load, and the SDK object kept in adObject is cast back to the matching SDK class
 * by showBanner, destroy, isNotReady and reset. showBanner binds the ad to the views of a
 * NativeAdView and places the result in the given parent. Load failures detected here go to
 * notifyLoadFailed with negative codes.
 */
package ads.mediation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.adid.AdIdClient as SplashAllLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.tradplus.ads.open.nativead.TPNative
import app.core.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.adinfo.AdOfferItem
import app.launcher.CoroutineLauncher
import app.nativeviews.NativeAdView

/**
 * type is a val, so every branch in the class reads the same SDK for the adapter's lifetime, and
 * listener goes straight to BaseAdController.
 */
class NativeAdAdapter2(val type: Int, listener: com.facebook.internal.g_2) :
    BaseAdController(listener) {

    /**
     * Starts null and is set back to null by every destroy branch.
     */
    @JvmField var adObject: Any? = null
    /**
     * Set by loadAd for types 0 and 1 and by loadDefault; evictFromCache uses it as the key, and
     * the type 1 show passes it along.
     */
    @JvmField var placementId = ""

    override fun loadAd(adUnitId: String, extras: HashMap<String, Any?>) {
        when (type) {
            0 -> {
                placementId = adUnitId
                val nativeAd = NativeAd(AppContextHolder.getContext(), adUnitId)
                adObject = nativeAd
                // Any exception while building or starting the request is reported as load failure
                // -10007; a missing bid entry becomes the text "null" through Any?.toString().
                try {
                    nativeAd
                        .loadAd(
                            nativeAd
                                .buildLoadAdConfig()
                                .withBid(extras["QdPmK1aP"].toString())
                                .withAdListener(FacebookNativeListener2(this))
                                .build()
                        )
                } catch (t: Throwable) {
                    notifyLoadFailed(-10007, "ERROR_LOAD_EXCEPTION")
                }
            }

            1 -> {
                placementId = adUnitId
                // The Ref.ObjectRef holder is shared with the listener; a wrongly typed ad_info
                // entry makes the cast throw, which is swallowed and leaves the element null.
                val information = Ref.ObjectRef<AdOfferItem?>()
                try {
                    information.element = extras["ad_info"] as AdOfferItem?
                } catch (_: Throwable) {
                }
                PAGNativeAd.loadAd(
                    adUnitId,
                    PAGNativeRequest(),
                    NativeAdLoadListener(adUnitId, this@NativeAdAdapter2, information)
                )
            }

            else -> {
                // With no application context nothing is loaded and notifyLoadFailed is not
                // called. When canLoadUnit allows the unit, SplashPrefetchTask runs in
                // GlobalScope; otherwise loadDefault loads it with no default config.
                val context = AppContextHolder.getContext()
                if (context != null) {
                    if (AdPriceUtils.canLoadUnit(adUnitId)) {
                        GlobalScope.launch { SplashPrefetchTask(context, adUnitId, this@NativeAdAdapter2, extras).run() }
                    } else loadDefault(adUnitId, null)
                }
            }
        }
    }

    /**
     * Returns true once the ad is attached under parent, and false when no ad object is held or a
     * step throws.
     */
    override fun showBanner(parent: ViewGroup, nativeView: NativeAdView): Boolean {
        when (type) {
            0 -> {
                val ad = adObject as NativeAd? ?: return false
                try {
                    // A view can have only one parent, so nativeView is detached first; otherwise
                    // adding it to the NativeAdLayout below would throw.
                    val oldParent = nativeView.parent
                    if (oldParent is ViewGroup) {
                        oldParent.removeView(nativeView)
                    }
                    parent.visibility = View.VISIBLE
                    nativeView.visibility = View.VISIBLE
                    // Clears the views registered by an earlier show before
                    // registerViewForInteraction runs again below.
                    ad.unregisterView()
                    val context = AppContextHolder.getContext() ?: nativeView.context
                    val adView = NativeAdLayout(context)
                    // Title, body and call-to-action texts come from the ad, and every media, icon
                    // and text view present becomes clickable.
                    val clickableViews = ArrayList<View>()
                    nativeView.mediaView?.let {
                        it.removeAllViews()
                        clickableViews.add(it)
                    }
                    nativeView.adIconView?.let {
                        it.removeAllViews()
                        clickableViews.add(it)
                    }
                    nativeView.titleView?.let {
                        if (it is TextView) {
                            it.text = ad.advertiserName
                        }
                        clickableViews.add(it)
                    }
                    nativeView.descView?.let {
                        if (it is TextView) {
                            it.text = ad.adBodyText
                        }
                        clickableViews.add(it)
                    }
                    nativeView.callToActionView?.let {
                        if (it is TextView) {
                            it.text = ad.adCallToAction
                        }
                        clickableViews.add(it)
                    }

                    // Fresh MediaView children go into the emptied media and icon containers and
                    // are the views handed to registerViewForInteraction.
                    val nativeAdMedia = MediaView(nativeView.context)
                    val nativeIcon = MediaView(nativeView.context)
                    nativeView.mediaView?.addView(nativeAdMedia)
                    nativeView.adIconView?.addView(nativeIcon)

                    // Walks from the last child down, so a removal does not shift the index of
                    // children still to be checked; after this only the AdOptionsView added next
                    // remains.
                    for (i in nativeView.childCount - 1 downTo 0) {
                        if (nativeView.getChildAt(i) is AdOptionsView) nativeView.removeViewAt(i)
                    }
                    val adOptionsView = AdOptionsView(nativeView.context, ad, adView)
                    val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    nativeView.addView(adOptionsView, lp)
                    adOptionsView.bringToFront()

                    val containerLp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    containerLp.addRule(RelativeLayout.END_OF)
                    adView.addView(nativeView, containerLp)

                    // Registration happens after nativeView sits inside the NativeAdLayout, and
                    // the tags mark the icon, title, body and call-to-action views.
                    ad.registerViewForInteraction(adView, nativeAdMedia, nativeIcon, clickableViews)
                    NativeAdBase.NativeComponentTag.tagView(
                        nativeIcon,
                        NativeAdBase.NativeComponentTag.AD_ICON
                    )
                    nativeView.titleView?.let {
                        NativeAdBase.NativeComponentTag.tagView(
                            it,
                            NativeAdBase.NativeComponentTag.AD_TITLE
                        )
                    }
                    nativeView.descView?.let {
                        NativeAdBase.NativeComponentTag.tagView(
                            it,
                            NativeAdBase.NativeComponentTag.AD_BODY
                        )
                    }
                    nativeView.callToActionView?.let {
                        NativeAdBase.NativeComponentTag.tagView(
                            it,
                            NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
                        )
                    }

                    // Whatever parent held is replaced, so showing twice leaves a single ad view.
                    parent.removeAllViews()
                    val finalLp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    finalLp.addRule(RelativeLayout.END_OF)
                    parent.addView(adView, finalLp)

                    return true
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return false
                }
            }

            1 -> {
                if (nativeView.context == null) return false
                val baseAd = adObject as PAGNativeAd? ?: return false
                val adEntity = com.bumptech.glide.l_2(baseAd, this, placementId)
                try {
                    adEntity.n = true
                    val d = baseAd.nativeAdData
                    val titleView = nativeView.titleView
                    if (null != titleView && titleView is TextView) {
                        titleView.text = d.title
                    }
                    val descView = nativeView.descView
                    if (null != descView && descView is TextView) {
                        descView.text = d.description
                    }
                    val actionView = nativeView.callToActionView
                    if (null != actionView && actionView is TextView) {
                        actionView.text = d.buttonText
                    }
                    nativeView.mediaView?.let { container ->
                        container.removeAllViews()
                        // The SDK's media view is set to wrap its content and replaces whatever
                        // the media container held.
                        val mv = d.mediaView
                        val lp = mv.layoutParams
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        container.addView(mv)
                    }
                    // Only when the ad has an icon is the icon container cleared and given a
                    // full-size ImageView that Glide fills from the icon URL.
                    d.icon?.let { icon ->
                        nativeView.adIconView?.let { container ->
                            container.removeAllViews()
                            val iv = ImageView(nativeView.context)
                            val lp = RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT
                            )
                            iv.layoutParams = lp
                            container.addView(iv)
                            com.bumptech.glide.Glide.with(iv).load(icon.imageUrl).into(iv)
                        }
                    }
                    // clicks lists every present view that should respond to taps, while creatives
                    // holds the root view and the call-to-action view; both go to
                    // registerViewForInteraction.
                    val clicks = ArrayList<View>()
                    nativeView.callToActionView?.let { clicks.add(it) }
                    nativeView.adIconView?.let { clicks.add(it) }
                    nativeView.mediaView?.let { clicks.add(it) }
                    nativeView.titleView?.let { clicks.add(it) }
                    nativeView.descView?.let { clicks.add(it) }
                    val creatives = ArrayList<View>()
                    creatives.add(nativeView)
                    nativeView.callToActionView?.let { creatives.add(it) }
                    baseAd.registerViewForInteraction(
                        nativeView,
                        clicks,
                        creatives,
                        null,
                        com.facebook.internal.g_2(adEntity, 11)
                    )
                    val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.addRule(RelativeLayout.END_OF)
                    parent.removeAllViews()
                    parent.addView(nativeView, lp)
                    return true
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return false
                }
            }

            else -> {
                // TPNative.showAd renders into nativeView through a NativeAdRenderer bound to
                // parent; true is returned once showAd returns, and only an Exception, not other
                // Throwables, leads to false.
                if (adObject as TPNative? == null) return false
                try {
                    val oldParent = nativeView.parent
                    if (oldParent is ViewGroup) {
                        oldParent.removeView(nativeView)
                    }
                    adObject?.let {
                        (it as TPNative).showAd(
                            nativeView, NativeAdRenderer(parent, nativeView), ""
                        )
                    }
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            }
        }
    }

    /**
     * Every branch clears adObject, so a second destroy or a later show finds no ad; only the
     * TradPlus ad has its listener removed before onDestroy, and the PAGNativeAd is just dropped.
     */
    override fun destroy() {
        when (type) {
            0 -> {
                (adObject as NativeAd?)?.destroy()
                adObject = null
            }

            1 -> {
                adObject = null
            }

            else -> {
                (adObject as TPNative?)?.setAdListener(null)
                (adObject as TPNative?)?.onDestroy()
                adObject = null
            }
        }
    }

    /**
     * Only type 0 can report not ready, and only when no NativeAd is held. For TradPlus, a held ad
     * that is not ready is evicted from the cache, yet false is still returned; type 1 always
     * returns false.
     */
    override fun isNotReady(): Boolean {
        return when (type) {
            0 -> (adObject as NativeAd?) == null
            1 -> false
            else -> {
                val ad = adObject as TPNative?
                if (ad != null && !ad.isReady) {
                    evictFromCache()
                }
                false
            }
        }
    }

    /**
     * Only the TradPlus path has cache state to drop here.
     */
    override fun reset() {
        when (type) {
            0 -> {}
            1 -> {}
            else -> evictFromCache()
        }
    }

    /**
     * Builds a TPNative for adUnitId, applies defaultConfig only when it is not blank, enables the
     * auto-load callback, attaches the listeners and then calls loadAd. In this sequence
     * loadStarted stays false when there is no context, which is reported as -10008
     * ERROR_LOAD_NULL.
     */
    fun loadDefault(adUnitId: String, defaultConfig: String?) {
        placementId = adUnitId
        val context = AppContextHolder.getContext()
        var loadStarted = false
        if (context != null) {
            adObject = TPNative(context, adUnitId)
            defaultConfig?.takeIf { it.isNotBlank() }?.let {
                (adObject as TPNative?)?.setDefaultConfig(it)
            }
            (adObject as TPNative?)?.setAutoLoadCallback(true)
            (adObject as TPNative?)?.setAdListener(
                TradPlusNativeAdListener(adUnitId, this@NativeAdAdapter2)
            )
            (adObject as TPNative?)?.setAllAdLoadListener(SplashAllLoadListener(adUnitId, 0))
            // A newly built ad that reports not ready has its placement removed from the TradPlus
            // init callbacks before loading.
            val ad = adObject as TPNative?
            if (ad != null && !ad.isReady) {
                evictFromCache()
            }
            (adObject as TPNative?)?.let {
                it.loadAd()
                loadStarted = true
            }
        }
        if (!loadStarted) {
            notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    /**
     * Removes placementId from initCallbacks when d_2.a returns a TradPlusAdapter; any other
     * result is ignored.
     */
    fun evictFromCache() {
        when (val c = com.bumptech.glide.d_2.a(22)) {
            is TradPlusAdapter -> c.initCallbacks.remove(placementId)
        }
    }

    /** The TradPlus unit is no longer held as loaded (the name TradPlusNativeAdListener uses). */
    fun releaseLoadLock() = evictFromCache()
}
