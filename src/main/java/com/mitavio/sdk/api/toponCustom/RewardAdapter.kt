/*
 * Relays a rewarded video bid into the AnyThink SDK's client-to-server auction, using a price that
 * a marker in AdFactory reports instead of loading an ad here. The flow is: startBiddingRequest
 * finds the marker for the unit_id, fails immediately if it is missing or unloaded, and otherwise
 * attaches a ToponNotify callback. The marker later fires that callback with a price or a failure.
 * The ready flag set by the callbacks is what isAdReady returns. These fields are public, so code
 * outside the class can read or change them.
 */
package com.mitavio.sdk.api.toponCustom

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter
import ads.mediation.AdFactory
import java.util.UUID

open class RewardAdapter : CustomRewardVideoAdapter() {
    /**
     * Public and mutable, so isAdReady reports whatever was last written here, by the callbacks or
     * by outside code.
     */
    var ready = false
    var placementId = ""
    /**
     * One map instance is returned on every getNetworkInfoMap call.
     */
    val customMap = hashMapOf("custom" to "admob")
    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?
    ) {

    }

    override fun destory() {

    }

    override fun isAdReady(): Boolean {
        return ready
    }

    override fun show(activity: Activity?) {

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
        // A missing or null unit_id becomes an empty string, and a non-String value throws
        // ClassCastException.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val mark = AdFactory.instance.markers[placementId]
        // An existing but unloaded marker produces an immediate failure, and no callback is
        // attached.
        if (mark != null && !mark.isLoaded) {
            ready = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
            return true
        }
        if (mark != null) {
            // A later request for the same placement overwrites this callback, so only the newest
            // listener gets results.
            mark.toponNotify = object : ToponNotify {
                override fun onC2SFailed() {
                    ready = false
                    biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
                }

                override fun onC2SSuccess(bidPrice: Double) {
                    val currency = ATAdConst.CURRENCY.USD
                    // Each success gets a new random request id, and the price goes out as USD
                    // unchanged, e.g. 3.5 becomes a 3.5 USD bid.
                    val requestId = UUID.randomUUID().toString()
                    ready = true
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(bidPrice, requestId, null, currency),
                        null
                    )
                }

                // Clears readiness only, without telling the listener.
                override fun onToponCustomUnReady() {
                    ready = false
                }
            }
        } else {
            // With no marker registered, the bid is failed straight away.
            ready = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // True is returned on every path.
        return true
    }
}
