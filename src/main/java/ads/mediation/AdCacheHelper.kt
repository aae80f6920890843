/*
 * Reads short per-unit text from the app's assets, converts TradPlus ad info into a PriceSample,
 * and searches for the eCPM at which a unit stops winning TPResult.handleMix. requestedUnits is
 * shared state: readAssetText records each file it is asked for, and from then on canLoadUnit
 * returns false for that id, even if the read failed. Both of those calls need
 * AdConfigManager.EMPTY to be non-blank. toAdPrice relies on mapAdNetworkId for its platform code.
 */
package ads.mediation

import android.content.Context
import com.tradplus.ads.base.bean.MixAdInfo
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.mgr.TPResult
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

internal object AdCacheHelper {
    val requestedUnits = HashSet<String>()

    /**
     * Opens the asset at AdConfigManager.EMPTY plus separator plus file. Returns null when that
     * directory is blank, when the open or read throws, or when nothing is left after trimming and
     * quote removal.
     */
    internal fun readAssetText(context: Context, file: String): String? {
        val cacheDir = AdConfigManager.EMPTY
        if (cacheDir.isBlank()) return null
        var content = ""
        requestedUnits.add(file)
        val fullPath = cacheDir + File.separator + file
        try {
            content = context.assets.open(fullPath).bufferedReader().use { reader ->
                reader.readText().trimEnd('\n')
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // This removes every double quote, not only the outer ones, so a file holding "abc" and a
        // newline yields abc.
        content = content.replace("\"", "")
        if (content.isNotEmpty()) return content
        return null
    }

    /** The unit's default config, read as readAssetText does. */
    fun resolve(context: Context, unitId: String): String? = readAssetText(context, unitId)

    /**
     * True only while the asset directory is set and the id has never gone through readAssetText
     * or resolve.
     */
    fun canLoadUnit(unitId: String): Boolean {
        return !AdConfigManager.EMPTY.isBlank() && !requestedUnits.contains(unitId)
    }

    /**
     * The price comes from ecpm and falls back to 0.0 when the ad is null or the conversion
     * throws. For platform 4, a Long paid_valueMicros in impPaidData replaces that price.
     */
    internal fun toAdPrice(ad: TPAdInfo?): PriceSample {
        var price = 0.0
        val adNetworkId = ad?.adNetworkId ?: ""
        val platform = mapAdNetworkId(adNetworkId)

        var estimated = false
        try {
            price = ad?.ecpm?.toDouble() ?: 0.0
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        when (ad?.ecpmPrecision) {
            "estimated" -> estimated = true
            "exact" -> estimated = false
            "publisher_defined" -> estimated = false
            else -> {}
        }
        // Only network id "2" maps to 4. If paid_valueMicros is missing or is not a Long, the eCPM
        // price stays.
        if (platform == 4) {
            ad?.impPaidData?.let {
                try {
                    val paidPrecision = it["paid_precision"]
                    val paidValueMicros = it["paid_valueMicros"] as? Long
                    when (paidPrecision) {
                        1 -> estimated = true
                        2 -> estimated = false
                        3 -> estimated = false
                        else -> {}
                    }
                    if (paidValueMicros != null) {
                        val microsValue = BigDecimal(paidValueMicros)
                        // Micros are divided by 1000, kept to six decimals and rounded half up, so
                        // 1234567 becomes 1234.567 and 1 becomes 0.001.
                        val ratio = microsValue.divide(BigDecimal(1000), 6, RoundingMode.HALF_UP)
                        price = ratio.toDouble()
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
        }
        @Suppress("SimpleRedundantLet")
        ad?.currencyName?.let {}

        return PriceSample(
            platform,
            price,
        )
    }

    internal fun mapAdNetworkId(networkId: String): Int {
        // 26 when the network id is not mapped
        return when (networkId) {
            in arrayOf("1") -> 11
            in arrayOf("2") -> 4
            in arrayOf("23") -> 13
            in arrayOf("19") -> 6
            in arrayOf("48") -> 29
            in arrayOf("57") -> 19
            in arrayOf("7") -> 12
            in arrayOf("18") -> 14
            else -> 26
        }
    }

    // Narrows the eCPM range in which the given unit stops winning TPResult.handleMix against probe entries.
    internal fun findEcpmThreshold(unitId: String): Double {
        // Any exception, such as res[0] on an empty result, makes the answer 0.0.
        return try {
            val mixResult = TPResult()
            val testList = ArrayList<MixAdInfo>()
            var thresholdEcpm = 0.toDouble()
            var res: List<MixAdInfo>
            var maxEcpm = 1000.toDouble()
            var minEcpm = 0.toDouble()
            val target = MixAdInfo()
            target.adUnitId = unitId
            testList.add(target)
            // The unit entry stays first, and each round appends one more probe at maxEcpm. While
            // the unit still ranks first, both bounds rise by 1000: after wins at 1000 and 2000, a
            // loss at 3000 leaves [2000, 3000] to search.
            while (true) {
                val probe = MixAdInfo()
                probe.ecpm = maxEcpm
                testList.add(probe)
                res = mixResult.handleMix(testList)
                if ((res[0] as MixAdInfo).adUnitId == unitId) {
                    maxEcpm += 1000
                    minEcpm += 1000
                } else {
                    break
                }
            }
            while (true) {
                // There are eleven probes a tenth of the range apart, with both ends included, so
                // [2000, 3000] gives 2000, 2100, ..., 3000. The search stops once the range is at
                // most 0.001.
                val stepSize = (maxEcpm - minEcpm) / 10
                if (maxEcpm - minEcpm <= 0.001) {
                    break
                }
                testList.clear()
                val unitEntry = MixAdInfo()
                unitEntry.adUnitId = unitId
                testList.add(unitEntry)
                ArrayList<Double>(11).apply {
                    (0..10).forEachIndexed { index, _ -> add((index * stepSize) + minEcpm) }
                }.forEach {
                    val probe = MixAdInfo()
                    probe.ecpm = it
                    testList.add(probe)
                }
                res = mixResult.handleMix(testList)
                // If the unit ranks first, the threshold is the upper bound; if it ranks last, the
                // lower bound. Otherwise the entries after and before it become the new lower and
                // upper bounds, and their midpoint is the running answer. If the unit is absent,
                // the loop ends with the last midpoint, or 0.0 if none was set.
                val selIdx = res.indexOfFirst { it.adUnitId == unitId }
                if (selIdx in 0..(res.size-1)) {
                    if (selIdx == 0) {
                        thresholdEcpm = maxEcpm
                        break
                    } else {
                        if (selIdx == res.size - 1) {
                            thresholdEcpm = minEcpm
                            break
                        } else {
                            minEcpm = res[selIdx + 1].ecpm
                            maxEcpm = res[selIdx - 1].ecpm
                            thresholdEcpm = (minEcpm + maxEcpm) / 2
                            continue
                        }
                    }
                } else {
                    break
                }
            }
            thresholdEcpm
        } catch (ex: Throwable) {
            0.toDouble()
        }
    }
}
