package ads.mediation

import app.adinfo.AdOfferItem
import com.bumptech.glide.manager.r_2

/**
 * The format of a placement (AdSlots.TYPE_x): the cache its ads go to and the kind of ad its
 * sessions load for each source.
 */
enum class SlotType {
    OPEN, BANNER, INTERSTITIAL, NATIVE, REWARD;

    /** The cache the placements of this format are read from (their TextEntity's cache). */
    val cache: AdCache
        get() = when (this) {
            OPEN -> AdSlots.interstitialLock
            BANNER -> AdSlots.loadLock
            INTERSTITIAL -> AdSlots.rewardedLock
            NATIVE -> AdSlots.showLock
            REWARD -> AdSlots.bannerLock
        }

    fun create(slot: AdOfferItem, bidPrice: Double, manager: r_2): BaseAd = when (this) {
        OPEN -> AdSourceLoader(slot, bidPrice, manager)
        BANNER -> BannerAdLoader(slot, bidPrice, manager)
        INTERSTITIAL -> BidInterstitialLoader(slot, bidPrice, manager)
        NATIVE -> NativeAd2(slot, bidPrice, manager)
        REWARD -> AdSlotLoader(slot, bidPrice, manager)
    }
}
