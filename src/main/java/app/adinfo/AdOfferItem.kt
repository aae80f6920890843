package app.adinfo

import ads.mediation.BidResult

/**
 * One ad source of a placement group, as the remote config lists it: the network's unit id
 * ([name]), the slot id ([timestamp], JSON "lk0q") and the network id ([count], JSON "i5va":
 * 4 AdMob, 6 Pangle, 11 Meta, 22 TradPlus, 26 TopOn). The code reads these under several names;
 * the alias fields are fixed at construction and always hold the same value as their source.
 */
class AdOfferItem(
    @JvmField val name: String,
    @JvmField val timestamp: Long,
    @JvmField val count: Int,
    /** Bidding source: its price comes from a bid, not from the config. */
    @JvmField val aRequest: Boolean,
    /** Native variant of the source (a native banner instead of a standard banner). */
    @JvmField val bRequest: Boolean,
    @JvmField val isBlocked: Boolean,
    /** Banner type passed to the banner request (0 standard, 1 and 2 collapsible). */
    @JvmField val freqLimits: Int
) {
    @JvmField val platform: Int = count
    @JvmField val type: Int = count
    @JvmField val kind: Int = count
    @JvmField val key: Int = count

    @JvmField val id: String = name
    @JvmField val unitId: String = name
    @JvmField val adUnitId: String = name
    @JvmField val placementId: String = name

    @JvmField val slotId: Long = timestamp
    @JvmField val isBidding: Boolean = aRequest
    @JvmField val autoShow: Boolean = bRequest
    @JvmField val bannerType: Int = freqLimits

    /** Ad format of the group the source belongs to (5 is the open ad). */
    @JvmField var adType: Int = 0
    @JvmField var price: Double = 0.0
    @JvmField var groupKey: String = ""
    @JvmField var priority: Int = 0
    @JvmField var bidResult: BidResult? = null

    val bidInfo: BidResult? get() = bidResult
    val bid: BidResult? get() = bidResult

    /** The names BidFetcher uses for the network, the slot id and the format. */
    val adTypeKey: Int get() = count
    val timeoutMs: Long get() = timestamp
    val format: Int get() = adType
}
