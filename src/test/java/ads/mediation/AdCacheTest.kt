/*
 * Fills an AdCache with four ads under one placement and checks that pollValid returns the
 * highest-priced ad whose network is started, skipping expired ones.
 */
package ads.mediation

import app.adinfo.AdOfferItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The cache a placement shows from: best price first, only ads whose network is started, none expired. */
class AdCacheTest {
    /**
     * Its show and load do nothing, so only the ad's price and load time matter to the cache.
     */
    private class CachedAd(slot: AdOfferItem) : BaseAd(slot, slot.price, null) {
        override fun show() {}
        override fun load(localExtra: HashMap<String, Any>?) {}
    }

    private fun ad(price: Double, network: Int): CachedAd {
        val slot = AdOfferItem("unit-$price", 1L, network, false, false, false, 0)
        slot.price = price
        return CachedAd(slot).also { it.loadedAt = System.currentTimeMillis() }
    }

    @Test
    fun bestReadyAdFirstAndExpiredAdsDropped() {
        // Network 4 counts as started and network 11 as not, so the 5.0 ad must be passed over.
        com.bumptech.glide.d_2.a(4)!!.state = LoadState.SUCCEED
        com.bumptech.glide.d_2.a(11)!!.state = LoadState.NONE
        val cache = AdCache()
        val low = ad(1.0, 4)
        val best = ad(3.0, 4)
        val middle = ad(2.0, 4)
        val notStarted = ad(5.0, 11)
        for (a in listOf(low, best, middle, notStarted)) cache.addAdAndNotify("IAD_PUB_1", a)

        // The highest price whose network is started; the 5.0 ad waits for Meta's start.
        assertSame(best, cache.pollValid("IAD_PUB_1"))
        assertEquals(4, cache.countValid("IAD_PUB_1"))

        // Moving loadedAt back by expireMillis makes best expired, so the next poll falls to the
        // 2.0 ad.
        best.loadedAt = System.currentTimeMillis() - best.expireMillis
        assertSame(middle, cache.pollValid("IAD_PUB_1"))
        assertEquals(3, cache.countValid("IAD_PUB_1"))

        // Once network 11 is started, the 5.0 ad becomes the best.
        com.bumptech.glide.d_2.a(11)!!.state = LoadState.SUCCEED
        assertSame(notStarted, cache.pollValid("IAD_PUB_1"))
    }
}
