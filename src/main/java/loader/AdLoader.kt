package loader

import ads.mediation.AdSession2
import callback.LoadCallback

/**
 * A format's registry of placement sessions (the factories AdTypeFactory, FirstFormatFactory,
 * ResultFactory, ThirdFormatFactory, AdFactory): one AdSession2 per placement id, made on first
 * use by create.
 */
abstract class AdLoader(@JvmField val id: Int) {
    @JvmField
    val cache = HashMap<String, AdSession2>()

    /** The sessions by placement id, as the TopOn custom adapters look them up. */
    val markers: Map<String, AdSession2> get() = cache

    abstract fun create(placementId: String): AdSession2

    fun session(placementId: String): AdSession2 = cache.getOrPut(placementId) { create(placementId) }

    /** Loads the placement (force: also when an ad is ready); callback hears how it ended. */
    fun load(placementId: String, force: Boolean, callback: LoadCallback?) {
        session(placementId).load(force, callback)
    }

    fun requestAd(placementId: String, force: Boolean, callback: LoadCallback?) = load(placementId, force, callback)
}
