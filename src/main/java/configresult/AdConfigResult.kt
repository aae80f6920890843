package configresult

import ads.model.AdCacheEntry

/** The parsed remote config: its placement groups. */
class AdConfigResult(@JvmField val version: Int) {
    var entries: List<AdCacheEntry>? = null
}
