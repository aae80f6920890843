/*
 * Loads TopOn (AnyThink) native ads and renders them into an app-supplied NativeAdView. loadAd
 * builds a single ATNative on first use, wires a DispatchHolder listener and an
 * AdSourceStatusListener to it, and requests an ad. showBanner takes the loaded NativeAd and fills
 * the template's title, description, call-to-action, icon and media slots inside an
 * ATNativeAdView. It then gives the SDK the clickable views through prepare. Whenever an ad is
 * taken, reset, or reported not ready, unitId is removed from loadedPlacements on the object
 * d_2.a(26) returns, if that object is an AnythinkSdkAdapter. destroy drops both the ad and the
 * ATNative.
 */
package ads.mediation

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ads.bridge.DispatchHolder
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.bumptech.glide.d_2
import com.facebook.internal.g_2
import app.core.AppContextHolder
import app.nativeviews.NativeAdView
import ads.mediation.AnythinkSdkAdapter as AnyThinkPlatform

class NativeAdAdapter(source: g_2) : BaseAdController(source) {
    /**
     * Built once by loadAd and reused for later requests; it becomes null again only in destroy.
     */
    var atNative: ATNative? = null
    /**
     * Set by showBanner from the ATNative. If atNative is null, it keeps whatever an earlier call
     * stored.
     */
    var nativeAd: NativeAd? = null
    @JvmField var ecpm = 0.0
    /**
     * The last placement passed to loadAd. It keys every removal from loadedPlacements.
     */
    var unitId = ""

    /**
     * Needs a current context; without one, -10008 is reported. Once built, the ATNative keeps the
     * placement id it was created with, and only this.unitId follows later calls.
     */
    override fun loadAd(unitId: String, params: HashMap<String, Any>) {
        this.unitId = unitId

        val activity = AppContextHolder.currentContext()
        if (activity != null) {
            if (atNative == null) {
                atNative = ATNative(activity, unitId, DispatchHolder(6, this, unitId)).apply {
                    setAdSourceStatusListener(AdSourceStatusListener(this@NativeAdAdapter, unitId, 3))
                }
            }

            val sdk = atNative
            val status = sdk?.checkAdStatus()
            // An existing ATNative that reports not ready has its placement dropped from
            // loadedPlacements before the new request.
            if (sdk != null && status != null && !status.isReady) {
                val platform = d_2.a(26)
                if (platform is AnyThinkPlatform) {
                    platform.loadedPlacements.remove(this.unitId)
                }
            }

            // These local extras go with every request, with ad_choices_placement fixed at 1.
            val extras = linkedMapOf<String, Any>().apply {
                put("ad_choices_placement", 1)
            }

            atNative?.setLocalExtra(extras)
            // makeAdRequest returns Unit, so the fallback runs only when atNative is null.
            atNative?.makeAdRequest() ?: onLoadFailed(-10008, "ERROR_LOAD_NULL")
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL")
        }
    }

    /**
     * Returns true only when a non-express ad with material was bound without throwing. No ad, an
     * express ad, missing material or an exception all give false.
     */
    override fun showBanner(container: ViewGroup, view: NativeAdView): Boolean {
        // Runs clearState, then drops the placement from loadedPlacements before taking the ad.
        clearState()

        val platform = d_2.a(26)
        if (platform is AnyThinkPlatform) {
            platform.loadedPlacements.remove(this.unitId)
        }

        atNative?.let { sdk ->
            nativeAd = sdk.nativeAd

            val status = atNative?.checkAdStatus()
            val priceMap = status?.getATTopAdInfo()?.extInfoMap
            // value.toString() on a null value gives "null", so a missing map or key never matches
            // admob.
            val value = priceMap?.get("custom")

            // admob 来源时再取一次广告
            if (value.toString() == "admob") {
                atNative?.nativeAd
            }
        }

        nativeAd?.let { ad ->

            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }

            container.visibility = View.VISIBLE
            view.visibility = View.VISIBLE

            // Both listeners are attached before the express check, so express ads get them too,
            // even though the method then returns false.
            ad.setNativeEventListener(NativeEventListener(this))

            ad.setDislikeCallbackListener(NativeDislikeListener(this))

            if (!ad.isNativeExpress && ad.adMaterial != null) {
                try {
                    val context = AppContextHolder.currentContext() ?: view.context

                    // The ATNativeAdView replaces all of the container's children. The template is
                    // put inside it only after its slots are filled.
                    val atNativeAdView = ATNativeAdView(context)
                    val containerLayoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.END_OF)
                    }
                    container.removeAllViews()
                    container.addView(atNativeAdView, containerLayoutParams)

                    val prepareInfo = ATNativePrepareInfo()
                    val adMaterial = ad.adMaterial

                    // Collects each slot that receives content and is handed to prepare as the
                    // clickable views.
                    val clickViewList = ArrayList<View>()

                    // Title, description and call-to-action follow one rule. Non-empty text fills,
                    // registers and shows the slot; otherwise the slot is hidden with GONE. A slot
                    // that is not a TextView is still registered and shown but gets no text.
                    val title = adMaterial.title
                    view.titleView?.let { titleTextView ->
                        if (title != null && title.isNotEmpty()) {
                            if (titleTextView is TextView) {
                                titleTextView.text = title
                            }
                            prepareInfo.titleView = titleTextView
                            clickViewList.add(titleTextView)
                            titleTextView.visibility = View.VISIBLE
                        } else {
                            titleTextView.visibility = View.GONE
                        }
                    }

                    val descriptionText = adMaterial.descriptionText
                    view.descView?.let { descTextView ->
                        if (descriptionText != null && descriptionText.isNotEmpty()) {
                            if (descTextView is TextView) {
                                descTextView.text = descriptionText
                            }
                            prepareInfo.descView = descTextView
                            clickViewList.add(descTextView)
                            descTextView.visibility = View.VISIBLE
                        } else {
                            descTextView.visibility = View.GONE
                        }
                    }

                    val callToActionText = adMaterial.callToActionText
                    view.callToActionView?.let { ctaTextView ->
                        if (callToActionText != null && callToActionText.isNotEmpty()) {
                            if (ctaTextView is TextView) {
                                ctaTextView.text = callToActionText
                            }
                            prepareInfo.ctaView = ctaTextView
                            clickViewList.add(ctaTextView)
                            ctaTextView.visibility = View.VISIBLE
                        } else {
                            ctaTextView.visibility = View.GONE
                        }
                    }

                    // iconImageUrl holds a ready icon View and mediaIconImageUrl holds an icon
                    // URL. The View wins when both exist.
                    val iconImageUrl = adMaterial.adIconView
                    val mediaIconImageUrl = adMaterial.iconImageUrl

                    view.adIconView?.let { adIconContainer ->
                        adIconContainer.removeAllViews()
                        val mediaIconImageView = ATNativeImageView(view.context)

                        if (iconImageUrl != null) {
                            adIconContainer.addView(iconImageUrl)
                            prepareInfo.iconView = iconImageUrl
                            clickViewList.add(iconImageUrl)
                            adIconContainer.visibility = View.VISIBLE
                        } else if (mediaIconImageUrl != null && !TextUtils.isEmpty(mediaIconImageUrl)) {
                            adIconContainer.addView(mediaIconImageView)
                            mediaIconImageView.setImage(mediaIconImageUrl)
                            prepareInfo.iconView = mediaIconImageView
                            clickViewList.add(mediaIconImageView)
                            adIconContainer.visibility = View.VISIBLE
                        } else {
                            // INVISIBLE keeps the icon's space, unlike the GONE text slots.
                            adIconContainer.visibility = View.INVISIBLE
                        }
                    }

                    // The media goes into a fresh FrameLayout. It uses the SDK's media view if
                    // there is one, else the main image URL loaded into an ATNativeImageView, else
                    // the frame is hidden with GONE.
                    val frameLayout = FrameLayout(view.context)
                    val mediaView = adMaterial.getAdMediaView(frameLayout)

                    val mediaViewLayoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    frameLayout.removeAllViews()

                    if (mediaView != null) {
                        // addView throws if the view already has a parent, so it is detached
                        // first.
                        if (mediaView.parent != null) {
                            (mediaView.parent as ViewGroup).removeView(mediaView)
                        }
                        mediaViewLayoutParams.gravity = Gravity.CENTER
                        mediaView.layoutParams = mediaViewLayoutParams
                        frameLayout.addView(mediaView, mediaViewLayoutParams)
                        clickViewList.add(mediaView)
                        frameLayout.visibility = View.VISIBLE
                    } else {
                        if (adMaterial.mainImageUrl == null || TextUtils.isEmpty(adMaterial.mainImageUrl)) {
                            frameLayout.removeAllViews()
                            frameLayout.visibility = View.GONE
                        } else {
                            val atNativeImageView = ATNativeImageView(view.context)
                            atNativeImageView.setImage(adMaterial.mainImageUrl)
                            atNativeImageView.layoutParams = mediaViewLayoutParams
                            frameLayout.addView(atNativeImageView, mediaViewLayoutParams)
                            prepareInfo.mainImageView = atNativeImageView
                            clickViewList.add(atNativeImageView)
                            frameLayout.visibility = View.VISIBLE
                        }
                    }

                    val mediaLayoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.END_OF)
                    }

                    // The frame replaces whatever the template's mediaView held. If the template
                    // has no mediaView slot, the media is never attached.
                    view.mediaView?.removeAllViews()
                    view.mediaView?.addView(frameLayout, mediaLayoutParams)
                    prepareInfo.clickViewList = clickViewList

                    // The filled template goes into atNativeAdView before renderAdContainer and
                    // prepare receive both. prepare also gets the collected click views through
                    // prepareInfo.
                    atNativeAdView.addView(view)
                    ad.renderAdContainer(atNativeAdView, view)
                    ad.prepare(atNativeAdView, prepareInfo)

                    return true
                } catch (t: Throwable) {
                    t.printStackTrace()
                    return false
                }
            }
        }

        return false
    }

    /**
     * Destroys the held native ad and clears references.
     */
    override fun destroy() {
        nativeAd?.destory()
        nativeAd = null
        // With atNative null, the next loadAd builds a new ATNative and new listeners.
        atNative = null
    }

    /**
     * Side effect: an ATNative that reports not ready has its placement removed from
     * loadedPlacements. Returns true when there is no ATNative or its status is not ready, and the
     * status is queried again for the result.
     */
    override fun isNotReady(): Boolean {
        val isReady = atNative?.checkAdStatus()

        if (atNative != null && isReady != null && !isReady.isReady) {
            val platform = d_2.a(26)
            if (platform is AnyThinkPlatform) {
                platform.loadedPlacements.remove(unitId)
            }
        }

        return !(atNative?.checkAdStatus()?.isReady ?: false)
    }

    /**
     * Repeats the clearState and admob steps from the start of showBanner, then removes the
     * placement from loadedPlacements. The held nativeAd is left as it is.
     */
    override fun reset() {
        clearState()

        val priceMap = atNative?.checkAdStatus()?.getATTopAdInfo()?.extInfoMap
        val value = priceMap?.get("custom")

        if (value.toString() == "admob") {
            atNative?.nativeAd
        }

        val platform = d_2.a(26)
        if (platform is AnyThinkPlatform) {
            platform.loadedPlacements.remove(unitId)
        }
    }
}
