package ads.model

import app.adinfo.AdOfferItem

/** One placement group of the remote config: its label (the placement), priority, format and sources. */
class AdCacheEntry(
    @JvmField val label: String,
    @JvmField val priority: Int,
    @JvmField val id: Int,
    @JvmField val items: List<AdOfferItem>?
)
