package ads.mediation

/**
 * An SDK adapter (BaseAdLoader) whose subclass names the adapter members the way the bidding
 * SDKs do: getBidToken builds the bid id, requestBidToken the loss notice, initialize starts the
 * SDK, getBidExtra fills the win notice and getVersion is the bidder token.
 */
abstract class AdLoader : BaseAdLoader() {
    abstract fun getBidToken(unitId: String, price: Double): String

    abstract fun requestBidToken(unitId: String, price: Double, reason: LossReason?): String

    abstract fun initialize(listener: InitResultListener)

    abstract fun getBidExtra(unitId: String, price: Double): String

    abstract fun getVersion(): String?

    final override fun formatPrice(str: String, price: Double): String = getBidExtra(str, price)

    final override fun buildRequest(str: String, price: Double, reason: LossReason?): String =
        requestBidToken(str, price, reason)

    final override fun startLoad(initResultListener: InitResultListener) = initialize(initResultListener)

    final override fun buildAdId(str: String, price: Double): String = getBidToken(str, price)

    final override fun getAdType(): String? = getVersion()
}
