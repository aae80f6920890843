/*
 * Lets a banner slot take part in the AnyThink SDK's client-to-server bidding by passing on a bid
 * that another component produces. The adapter does not request an ad itself. startBiddingRequest
 * reads the unit_id and looks up a marker for it in FirstFormatFactory. If that marker is loaded,
 * the method installs a ToponNotify callback on it, and the callback later forwards the marker's
 * success price or failure to the bidding listener. The callbacks also update the readiness flag
 * and placeholder view, so isAdReady and getBannerView report whichever callback fired last.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import android.view.View
import com.anythink.banner.unitgroup.api.CustomBannerAdapter
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import ads.mediation.FirstFormatFactory
import java.util.UUID

open class BannerAdapter : CustomBannerAdapter() {
    /**
     * Holds a bare placeholder View after a successful bid and is cleared again on failure or
     * un-ready.
     */
    private var bannerView: View? = null
    private var isReady = false
    private var placementId = ""
    /**
     * The same map instance is returned on every getNetworkInfoMap call.
     */
    private val customMap = hashMapOf("custom" to "admob")

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?
    ) {

    }

    override fun destory() {

    }

    override fun getBannerView(): View? {
        return bannerView
    }

    override fun isAdReady(): Boolean {
        return isReady
    }

    override fun getNetworkInfoMap(): Map<String, Any>? {
        return customMap
    }

    override fun getNetworkPlacementId(): String {
        return placementId
    }

    override fun getNetworkName(): String {
        return "custom"
    }

    override fun getNetworkSDKVersion(): String {
        return ""
    }

    override fun startBiddingRequest(
        context: Context?,
        serverExtra: Map<String, Any>,
        localExtra: Map<String, Any>?,
        biddingListener: ATBiddingListener?
    ): Boolean {
        // A missing or null unit_id becomes an empty string and is looked up like any other key,
        // while a non-String value throws ClassCastException.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val mark = FirstFormatFactory.instance.markers[placementId]
        // A marker that exists but has not loaded fails the bid at once and returns without
        // installing a callback.
        if (mark != null && !mark.isLoaded) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
            return true
        }
        if (mark != null) {
            // Assigning here replaces any callback set by an earlier request for the same
            // placement, so only this request's listener gets later results.
            mark.toponNotify = object : ToponNotify {
                override fun onC2SSuccess(bidPrice: Double) {
                    val currency: ATAdConst.CURRENCY = ATAdConst.CURRENCY.USD
                    // Each success gets a fresh random request id, and the price passes through
                    // unchanged as USD, so 1.25 is reported as a 1.25 USD bid.
                    val requestId = UUID.randomUUID().toString()
                    isReady = true
                    bannerView = View(context)
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(bidPrice, requestId, null, currency), null
                    )
                }

                override fun onC2SFailed() {
                    isReady = false
                    bannerView = null
                    biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
                }

                // Unlike onC2SFailed, this path resets state without notifying the listener.
                override fun onToponCustomUnReady() {
                    isReady = false
                    bannerView = null
                }
            }
        } else {
            // No marker is registered for this placement, so the bid fails immediately.
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // Returns true on every path, whatever the bid outcome.
        return true
    }
}
