package com.mitavio.sdk.api.toponCustom

/**
 * How a placement's session (ads.mediation.AdSession2) answers the client-side bid a custom
 * adapter asked TopOn for: with its best price, with no bid, or by taking back a ready ad.
 */
interface ToponNotify {
    fun onC2SSuccess(bidPrice: Double)

    fun onC2SFailed()

    fun onToponCustomUnReady()
}
