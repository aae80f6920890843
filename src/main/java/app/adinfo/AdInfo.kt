package app.adinfo

/**
 * What is known of one loaded ad: its source ([unitId], [slotId], [platform] the network of the
 * config, [sourcePlatform] the network that filled it), its price and, once shown, the scene
 * ([placementId]) and the format it was shown as.
 */
class AdInfo(
    @JvmField var id: String = "",
    @JvmField var slotId: Long = 0L,
    @JvmField var unitId: String = "",
    @JvmField var price: Double = 0.0,
    @JvmField var adType: Int = 0,
    @JvmField var platform: Int = 0,
    @JvmField var sourcePlatform: Int = 0
) {
    @JvmField var placementId: String = ""
    @JvmField var format: AdType? = null
    @JvmField var groupKey: String = ""
    @JvmField var frequencyKey: String = ""

    /** Names the reports read: the scene, the slot id, the network and the format code. */
    val eventType: String get() = placementId
    val adUnitId: String get() = placementId
    val adName: Long get() = slotId
    val network: Int get() = platform
    val code: Int get() = adType
    val url: String get() = unitId
    val tpAdUnitId: String get() = unitId
}
