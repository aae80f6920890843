/*
 * Gives Java callers static access to AdCacheHelper's TradPlus price lookups, unit checks and
 * asset-config reading. Each member only forwards to AdCacheHelper.
 */
package ads.mediation

import android.content.Context
import com.tradplus.ads.base.bean.TPAdInfo

/** AdCacheHelper's TradPlus price and default-config helpers as the Java listeners call them. */
object AdPriceUtils {
    @JvmField
    val requestedUnits: HashSet<String> = AdCacheHelper.requestedUnits

    @JvmStatic
    fun toAdPrice(ad: TPAdInfo?): PriceSample = AdCacheHelper.toAdPrice(ad)

    @JvmStatic
    fun mapAdNetworkId(networkId: String): Int = AdCacheHelper.mapAdNetworkId(networkId)

    @JvmStatic
    fun findEcpmThreshold(unitId: String): Double = AdCacheHelper.findEcpmThreshold(unitId)

    /**
     * Forwards to the same lookup as findEcpmThreshold, so both give the same value for a unit.
     */
    @JvmStatic
    fun findPriceForUnit(unitId: String): Double = AdCacheHelper.findEcpmThreshold(unitId)

    @JvmStatic
    fun canLoadUnit(unitId: String): Boolean = AdCacheHelper.canLoadUnit(unitId)

    /**
     * Same check as canLoadUnit under another name.
     */
    @JvmStatic
    fun isPreloadEligible(unitId: String): Boolean = AdCacheHelper.canLoadUnit(unitId)

    /** The unit's TradPlus default config from the assets, or null. */
    @JvmStatic
    fun readAssetText(context: Context, unitId: String): String? = AdCacheHelper.readAssetText(context, unitId)

    /**
     * Returns the unit's asset config text, as readAssetText does, not a parsed price.
     */
    @JvmStatic
    fun getPrice(context: Context, unitId: String): String? = AdCacheHelper.readAssetText(context, unitId)
}
