/*
 * Handles the result of an SDK initialization for one of two targets chosen by resultType. A value
 * of 0 means the target is a BaseAd, and any other value means a BaseAdLoader; the cast throws if
 * the target is the other type. For a BaseAd, success checks the network, builds load parameters
 * from the slot's bid and the bid price, calls load and, if the ad is still pending afterwards,
 * arms a timeout. Failure for a BaseAd cancels that timeout and marks the ad failed. For a loader,
 * both outcomes go to notifyResult.
 */
package ads.mediation

import android.content.Context
import android.net.ConnectivityManager
import app.core.AppContextHolder
import util.LayoutParamsFactory
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer
import kotlin.math.ceil

class InitResultListener(
    target: Any,
    val resultType:Int
) : InitCallback {
    val retryResultTarget = target
    override fun onInitSuccess() {
        when (resultType) {
            0 -> {
                val baseAd = retryResultTarget as BaseAd
                // The state is set before load so the check after load can see whether load
                // already moved it on; only an ad that is still pending gets a timeout.
                baseAd.omState = OmState.OM_PENDING
                val context = AppContextHolder.get()
                // A null context, null network info or any exception counts as no network, which
                // ends in failure -10001 without loading.
                val available =  if (context != null){
                    try {
                        val networkInfo = try {
                            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            cm.activeNetworkInfo
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (networkInfo != null) {
                            networkInfo.isAvailable
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }else{
                    false
                }
                if (!available) {
                    baseAd.reportFailure(-10001, "ERROR_NO_NETWORK")
                } else {
                    baseAd.startTime = System.currentTimeMillis()
                    val extra = LayoutParamsFactory.create(
                        "QdPmK1aP",
                        "",
                        "KctNP_jk",
                        ""
                    )
                    // All these parameters start as empty strings and are overwritten below only
                    // when the slot has a bid id or the price is positive.
                    extra["erXAv3ge"] = ""
                    val currentBid = baseAd.adSlot
                    currentBid?.takeIf { it.bid != null }?.bid?.adId?.let { adId ->
                        extra["QdPmK1aP"] = adId
                    }
                    baseAd.bidPrice.takeIf { it > 0 }?.let {
                        // The price becomes whole hundredths rounded up: 1.234 turns into 123.4,
                        // then 124, and is sent as "124". Building the BigDecimal from the string
                        // keeps the digits exactly as printed.
                        extra["KctNP_jk"] = BigDecimal(it.toString()).movePointRight(2).setScale(0, RoundingMode.CEILING).toInt().toString()
                        extra["erXAv3ge"] = it.toString()

                    }

                    if (currentBid != null && currentBid.platform == 6) {
                        extra["ad_info"] = currentBid
                    }

                    baseAd.load(extra)
                    if ((baseAd.omState) == OmState.OM_PENDING) {
                        // Any earlier timer is cancelled first, so at most one timeout runs for
                        // this ad.
                        baseAd.timeoutTimer?.cancel()
                        baseAd.timeoutTimer = null
                        val timer = Timer()
                        baseAd.timeoutTimer = timer
                        timer.schedule(
                            TimeoutTask(
                                baseAd,
                                0
                            ), baseAd.longDelayMillis
                        )
                    }
                }
            }
            else -> {
                val adLoader = retryResultTarget as BaseAdLoader
                adLoader.notifyResult(
                    true,
                    ""
                )
            }
        }

    }

    override fun onError(message: String) {
        when (resultType) {
            0 -> {
                val baseAd = retryResultTarget as BaseAd
                // The timer is cancelled before the state changes, so a pending timeout cannot
                // fire on an ad that has already failed.
                baseAd.timeoutTimer?.cancel()
                baseAd.timeoutTimer = null
                baseAd.omState = OmState.OM_FAILED
                baseAd.manager?.a(
                    baseAd,
                    baseAd.info,
                    -10002,
                    message
                )
            }
            else -> {
                val adLoader = retryResultTarget as BaseAdLoader
                adLoader.notifyResult(
                    false,
                    message
                )
            }
        }
    }

}
