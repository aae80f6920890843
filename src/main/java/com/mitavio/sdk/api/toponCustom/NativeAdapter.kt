/*
 * Lets a native ad slot bid in the AnyThink SDK's client-to-server auction using a price reported
 * by a marker kept in ThirdFormatFactory. startBiddingRequest looks up the marker by unit_id and
 * fails at once when it is absent or not loaded. Otherwise it installs a ToponNotify callback, and
 * the marker later invokes it with a price or a failure. On success a bare CustomNativeAd carrying
 * this adapter's network info map is handed to the listener as the cached ad. On failure no ad
 * object is passed.
 */
package com.mitavio.sdk.api.toponCustom

import android.content.Context
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter
import ads.mediation.ThirdFormatFactory
import java.util.UUID

open class NativeAdapter : CustomNativeAdapter() {
    private var isReady = false
    private var placementId = ""
    /**
     * The same map is returned by getNetworkInfoMap and copied by reference into every
     * CustomNativeAd this adapter creates.
     */
    private val customMap: Map<String, Any>? = hashMapOf("custom" to "admob")
    override fun destory() {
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
        // A missing or null unit_id becomes an empty string, and a value of another type throws
        // ClassCastException.
        placementId = serverExtra["unit_id"] as String? ?: ""
        val mark = ThirdFormatFactory.instance.markers[placementId]
        // If the marker exists but has not loaded, the bid fails now and no callback is installed.
        if (mark != null && !mark.isLoaded) {
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
            return true
        }
        if (mark != null) {
            // Overwrites any callback from an earlier request for this placement, so only the
            // latest listener is notified.
            mark.toponNotify = object : ToponNotify {
                override fun onC2SFailed() {
                    isReady = false
                    biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
                }

                override fun onC2SSuccess(bidPrice: Double) {
                    val currency = ATAdConst.CURRENCY.USD
                    // Every success draws a fresh random request id, and the price is sent as USD
                    // unchanged, e.g. 2.0 becomes a 2.0 USD bid.
                    val requestId = UUID.randomUUID().toString()
                    isReady = true
                    // The native ad object is created empty apart from its network info map.
                    val nativeAd = CustomNativeAd()
                    nativeAd.networkInfoMap = customMap
                    biddingListener?.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(bidPrice, requestId,null, currency),
                        nativeAd
                    )
                }

                // Resets readiness without informing the listener.
                override fun onToponCustomUnReady() {
                    isReady = false
                }
            }
        } else {
            // No marker exists for this placement, so the bid fails immediately.
            isReady = false
            biddingListener?.onC2SBiddingResultWithCache(ATBiddingResult.fail("bid failed"), null)
        }
        // Returns true on every path.
        return true
    }

    override fun loadCustomNetworkAd(
        context: Context?,
        serverExtra: Map<String, Any>?,
        localExtra: Map<String, Any>?
    ) {

    }
}
