package app.ads.bridge

import adcore.AdBase
import ads.mediation.AdPriceUtils
import ads.mediation.AnythinkInterstitialAd
import ads.mediation.AnythinkSdkAdapter
import ads.mediation.BannerAdLoader2
import ads.mediation.InterstitialAdCallback
import ads.mediation.InterstitialAdWrapper
import ads.mediation.NativeAdAdapter
import ads.mediation.PriceSample
import ads.mediation.RewardAdController
import ads.mediation.TradPlusAdapter
import com.tradplus.ads.base.bean.TPAdInfo

// DispatchHolder's names for the ad controllers' members (the SDK listener kinds 4-8).

/** The ad is on screen. */
internal fun AdBase.notifyShown() = notifyImpression()

/** The impression with its revenue. */
internal fun AdBase.notifyImpression(sample: PriceSample) = reportImpression(sample)

internal fun AdBase.notifyShowFailed(code: Int, message: String?) = onShowFailed(code, message)

internal fun AdBase.notifyClicked() = notifyClick()

internal fun AdBase.notifyClosed() = notifyClose()

/** The price estimated before the fill is checked. */
internal fun AdBase.reportEstimatedEcpm(price: Double) = setBidPrice(price)

internal fun AdBase.reportNetwork(network: Int) = setNetworkId(network)

internal val AdBase.listener: InterstitialAdCallback? get() = callback

/** A refused fill: the controller drops the ad it holds. */
internal fun AdBase.discardAd() = (this as ads.mediation.BaseAdController).reset()

internal val AnythinkInterstitialAd.platformAd get() = interstitialAd
internal val AnythinkInterstitialAd.presetEcpm get() = price
internal val AnythinkInterstitialAd.unitId get() = adUnitId

internal val BannerAdLoader2.platformAd get() = rewardAd
internal val BannerAdLoader2.presetEcpm get() = price
internal val BannerAdLoader2.unitId get() = placementId

internal val NativeAdAdapter.platformAd get() = atNative
internal var NativeAdAdapter.cachedEcpm
    get() = ecpm
    set(value) {
        ecpm = value
    }

/** The TradPlus unit is no longer held by its controller (its load timeout ends). */
internal fun RewardAdController.cancelTimeout() = removeLoadingFlag()
internal val RewardAdController.unitId get() = placementId

internal fun InterstitialAdWrapper.cancelTimeout() = removeFromCache()
internal val InterstitialAdWrapper.unitId get() = placementId

/** Placements of the network that already filled once. */
internal val AnythinkSdkAdapter.loadedUnits get() = loadedPlacements

@Suppress("UNCHECKED_CAST")
internal val TradPlusAdapter.loadedUnits get() = initCallbacks as MutableSet<Any?>

internal fun AdPriceUtils.impressionOf(info: TPAdInfo?): PriceSample = toAdPrice(info)
internal fun AdPriceUtils.revenueFor(unitId: String): Double = findEcpmThreshold(unitId)
internal fun AdPriceUtils.networkTypeOf(networkId: String): Int = mapAdNetworkId(networkId)
