package ads.mediation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The AdMob price ladder: the listeners record each load at its floor price (a fill through
 * AdStatsCache.addClicks -> recordFill, a no-fill through addImpressions -> recordFailure), and the
 * next load asks for findBestPrice.
 */
class PriceLadderTest {

    @Test
    fun reliableFillsStepThePriceUpAndAFailedStepHoldsIt() {
        val ladder = PriceLadder("ca-app-pub-ladder/1")
        repeat(3) { ladder.recordFill(3.2) }
        // Three fills are not yet reliable: the bucket's own price (3.2 lies in the 3.0 bucket).
        assertEquals(3.0, ladder.findBestPrice(), 0.0)

        ladder.recordFill(3.2)
        // Four fills make the 3.0 bucket reliable: one step up.
        assertEquals(3.5, ladder.findBestPrice(), 0.0)

        ladder.recordFailure(3.6)
        // The step failed: it cools down for a day and the ladder stays on 3.0.
        assertEquals(3.0, ladder.findBestPrice(), 0.0)
    }

    @Test
    fun reliablePriceIsTheHighestBucketFillingSeventyPercent() {
        val ladder = PriceLadder("ca-app-pub-ladder/2")
        ladder.recordFill(23.9)
        repeat(2) { ladder.recordFill(57.9) }
        ladder.recordFailure(57.1)
        ladder.recordFailure(85.0)
        // 80 fills nothing, 55 fills 2 of 3 (under 0.7), 21 (23.9 rounded down by 3) fills all.
        assertEquals(21.0, ladder.findReliablePrice(), 0.0)
        ladder.recordFill(55.0)
        assertEquals(55.0, ladder.findReliablePrice(), 0.0)
    }

    @Test
    fun fillRateCountsTheLastTenLoads() {
        val bucket = FillRateTracker(1.0)
        repeat(10) { bucket.recordFailure() }
        repeat(9) { bucket.recordSuccess() }
        assertEquals(0.9, bucket.fillRate, 1e-9)
        assertTrue(bucket.isReliable)
        repeat(6) { bucket.recordFailure() }
        assertEquals(0.4, bucket.fillRate, 1e-9)
        assertFalse(bucket.isReliable)
    }
}
