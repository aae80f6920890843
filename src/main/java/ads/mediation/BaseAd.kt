/*
 * Base for one loaded mediation ad: it builds an AdInfo from the slot, times the load and how long
 * the ad stays valid, and turns SDK callbacks into reports and session updates. Format subclasses
 * implement load and show. The session (AdSession2, reached through the manager's w) gets price,
 * ready and pool updates from recordBid, recordPrice, notifyReady and reportLoaded. omState starts
 * at OM_NONE and moves to OM_SUCCESS or OM_FAILED; only a result that arrives while OM_PENDING
 * reaches the manager or the session beyond the pool. Bid, win, error, reward, click and close
 * events are handed to coroutines on the main dispatcher.
 */
package ads.mediation

import adevents.AdEventListener
import app.adinfo.AdInfo
import app.adinfo.AdOfferItem
import com.bumptech.glide.manager.r_2
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.facebook.internal.u_2
import com.google.gson.JsonObject as p_2
// The session, price, storage and notice helpers under the names this file uses for them.
import ads.mediation.AdSession2 as BaseAdLoader
import ads.mediation.PriceCache as PriceModelCache
import ads.mediation.PriceHistory as PriceModel
import ads.mediation.MmkvStore as KvStore
import ads.mediation.GsonHolder as JsonUtils
import ads.mediation.HttpUtil3 as AdFeedback
import ads.mediation.BidInfo as AdPayload
import ads.mediation.AdConfigManager as AdConfigFlags
import app.core.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracker.AdEventTracker
import java.util.HashMap
import java.util.Timer
import java.util.UUID

/**
 * manager may be null, and then every session update below is skipped.
 */
abstract class BaseAd(
    @JvmField val adSlot: AdOfferItem?,
    val bidPrice: Double,
    val manager: r_2?
) {
    /**
     * Built in init; setPrice, setAdStatus, onBidResult and reportBidPrice change its price and
     * sourcePlatform later, and every report reads from it.
     */
    @JvmField val info: AdInfo
    @JvmField var callback: AdEventListener? = null
    /**
     * Epoch ms of the last reportLoaded; 0 means not loaded, and isExpired then never reports
     * expiry.
     */
    var loadedAt: Long = 0

    /**
     * Load timer; reportLoaded, reportFailure and destroy cancel and clear it, so it cannot fire
     * after the outcome is known.
     */
    var timeoutTimer: Timer? = null
    /**
     * Validity timer, stopped once the ad is shown or fails to show, and on destroy.
     */
    @JvmField var expiryTimer: Timer? = null
    /**
     * Read by reportLoaded and reportFailure to measure the load in whole seconds.
     */
    var startTime: Long = 0
    /**
     * Set in handleAdWin and measured from by reportClick and reportClose; while it is 0 the
     * difference equals the full epoch time, so the early-click event never fires.
     */
    var showTime: Long = 0
    @JvmField var omState = OmState.OM_NONE

    /**
     * 3,000,000 ms is 50 minutes; init and setAdStatus raise it to 13,800,000 ms (230 minutes) for
     * adType 5 with platform or status 4, and nothing here lowers it again.
     */
    var expireMillis: Long = 3000000L
    val longDelayMillis = 20000L
    @JvmField val shortDelayMillis = 5000L
    /**
     * A new random id for each ad, passed as text with every u_2.e and u_2.j call.
     */
    val sessionId: UUID = UUID.randomUUID()

    init {
        // A null slot throws here, so construction needs a slot even though the type allows null.
        val slot = adSlot!!
        val adType = slot.adType
        val c = slot.platform
        // The slot's platform fills two positions; a missing id or unitId becomes an empty string.
        info = AdInfo(
            slot.id ?: "",
            slot.slotId,
            slot.unitId ?: "",
            slot.price,
            adType,
            c,
            c
        )
        if (adType == 5 && c == 4) {
            expireMillis = 13800000L
        }
    }

    /**
     * The field is cleared, so a second call does nothing.
     */
    fun cancelExpiry() {
        expiryTimer?.cancel()
        expiryTimer = null
    }

    /** The screen holding this ad is gone: its load and expiry timers stop. */
    open fun destroy() {
        timeoutTimer?.cancel()
        timeoutTimer = null
        cancelExpiry()
        // The format lets its SDK ad go too: every format's show() destroys it and clears the
        // callback (the screens call either name).
        show()
    }

    /**
     * Keeps slot and info at the same price; with a null slot only info changes.
     */
    fun setPrice(price: Double) {
        adSlot?.price = price
        info.price = price
    }

    /**
     * Stores status as info.sourcePlatform; for adType 5 a status of 4 raises the validity to 230
     * minutes, and any other status keeps the current value.
     */
    fun setAdStatus(status: Int) {
        info.sourcePlatform = status
        if (info.adType == 5 && status == 4) {
            expireMillis = 13800000L
        }
    }

    /**
     * Example: loaded at 1,000,000 with the default 3,000,000 ms, it counts as expired from
     * 4,000,000 on.
     */
    open fun isExpired(): Boolean {
        val loadedAt = loadedAt
        return loadedAt > 0 && System.currentTimeMillis() - loadedAt >= expireMillis
    }

    /**
     * Only the first failure while OM_PENDING is reported and moves the state to OM_FAILED; later
     * calls, or calls after a load, only stop the timer.
     */
    fun reportFailure(code: Int, message: String) {
        timeoutTimer?.cancel()
        timeoutTimer = null

        if (omState == OmState.OM_PENDING) {
            // Integer division: 2,999 ms becomes 2 s.
            val timeSpent = (System.currentTimeMillis() - startTime) / 1000
            u_2.d(timeSpent, 0, info)

            omState = OmState.OM_FAILED
            manager?.a(this, info, code, message)
        }
    }

    abstract fun show()

    abstract fun load(localExtra: HashMap<String, Any>?)

    /**
     * Records the bid's source and price in info and sends a u_2.e report whose second argument is
     * 1 only for a bidding slot of platform 4. When both platform and source are 4 it calibrates
     * the slot price, then hands the result to BidResultCoroutine.
     */
    fun onBidResult(result: BidResult) {
        val status = result.sourcePlatform
        info.sourcePlatform = status
        info.price = result.price
        val platform = info.platform
        val slot = adSlot
        if (platform == 4 && slot != null && slot.isBidding) {
            u_2.e(sessionId.toString(), 1, info)
        } else {
            u_2.e(sessionId.toString(), 0, info)
        }
        if (platform == 4 && status == 4 && slot != null) {
            val id = slot.id
            // Models are cached in memory by slot id; a miss reads a stored JSON copy under a key
            // built from the id, and that read needs an app context.
            var model = PriceModelCache.models[id]
            if (model == null) {
                model = if (AppContextHolder.getContext() != null) {
                    val json = KvStore.getString("B9lfDDE0V" + id) ?: ""
                    // Gson returns null for an empty string, so a missing stored entry falls
                    // through to a new model.
                    JsonUtils.gson.fromJson(json, PriceModel::class.java)
                } else {
                    null
                }
                // A new model goes to PriceCache.save as well as into the in-memory map.
                if (model == null) {
                    model = PriceModel(id)
                    PriceModelCache.save(id, model)
                }
                PriceModelCache.models[id] = model
            }
            // Calibrate the slot price from the stored price model
            slot.price = model.adjust(result.price)
        }
        GlobalScope.launch(Dispatchers.Main) { BidResultCoroutine(this@BaseAd, result) }
    }

    /**
     * Unlike onBidResult, it always sends 0 to u_2.e and leaves the slot price alone.
     */
    fun reportBidPrice(price: Double) {
        info.price = price
        u_2.e(sessionId.toString(), 0, info)
        GlobalScope.launch(Dispatchers.Main) { BidPriceCoroutine(this@BaseAd, price) }
    }

    /**
     * Raises the session's maxPrice when this bid is higher and notifies the session; refreshState
     * runs only while the manager's v is still false, and v is then set.
     */
    fun recordBid(price: Double) {
        val m = manager
        if (m != null) {
            val w = m.w as BaseAdLoader
            if (price > w.maxPrice) {
                w.maxPrice = price
            }
            w.notifyReadyStateChanged()
            if (!m.v) {
                m.v = true
                BaseAdLoader.refreshState(w)
            }
        }
    }

    fun notifyReward() {
        GlobalScope.launch(Dispatchers.Main) { notifyAdCoroutine(this@BaseAd, 1) }
    }

    /**
     * Unlike recordBid, it refreshes the session on every call, before notifying, and leaves the
     * price alone.
     */
    fun notifyReady() {
        val m = manager
        if (m != null) {
            val w = m.w as BaseAdLoader
            BaseAdLoader.refreshState(w)
            w.notifyReadyStateChanged()
            if (!m.v) {
                m.v = true
            }
        }
    }

    /**
     * Raises maxPrice when the price is higher, then refreshes and notifies on every call.
     */
    fun recordPrice(price: Double) {
        val m = manager
        if (m != null) {
            val w = m.w as BaseAdLoader
            val maxBid = w.maxPrice
            if (price > maxBid) {
                w.maxPrice = price
            }
            BaseAdLoader.refreshState(w)
            w.notifyReadyStateChanged()
            m.v = true
        }
    }

    /**
     * Sets the show time used by click and close reports, stops the expiry timer and sends 1 to
     * u_2.j, where handleStartError sends 0.
     */
    fun handleAdWin() {
        showTime = System.currentTimeMillis()
        cancelExpiry()

        val sid = sessionId.toString()
        u_2.j(sid, 1, info)

        val m = manager
        if (m != null) {
            val isRewarded = info.platform == 22
            val isReseted = (m.w as BaseAdLoader).isReset
            val isShowing = (m.w as BaseAdLoader).isShowing
            // The session filter runs only when the session is reset and showing and this ad's
            // platform is 22.
            if (isReseted && isShowing && isRewarded) {
                GlobalScope.launch(Dispatchers.Main) { FilterCoroutine(m.w as BaseAdLoader) }
            }

            val s = adSlot
            if (s != null) {
                val pL = s.bidInfo
                if (pL != null) {
                    val notifier = pL.notifier
                    if (notifier != null) {
                        val p = (notifier as com.facebook.internal.g_2)
                        // The notifier's n picks the win notice. For 0, the bid's adm and nurl are
                        // sent, with info's price written in when d_2.a returns an object for the
                        // platform. Empty strings are skipped. Other values call win(0.0) on the
                        // PAG ad held in u, and any unlisted value is cast to PAGRewardedAd.
                        when (p.n) {
                            0 -> {
                                val facebookAdapter = p.u as AdPayload
                                val adm = facebookAdapter.adm() ?: ""
                                val nurl = facebookAdapter.nurl() ?: ""
                                if (null == info) {
                                    if (adm.isNotEmpty()) {
                                        AdFeedback.send(adm)
                                    }
                                    if (nurl.isNotEmpty()) {
                                        AdFeedback.send(nurl)
                                    }
                                } else {
                                    val p2 = com.bumptech.glide.d_2.a(info.platform)
                                    if (p2 != null) {
                                        if (adm.isNotEmpty()) {
                                            val url = p2.replaceAdmPrice(adm, info.price)
                                            // A null or empty result after substitution sends
                                            // nothing.
                                            if (url?.isNotEmpty() == true) {
                                                AdFeedback.send(url)
                                            }
                                        }
                                        if (nurl.isNotEmpty()) {
                                            val url = p2.replaceNurlPrice(nurl, info.price)
                                            if (url?.isNotEmpty() == true) {
                                                AdFeedback.send(url)
                                            }
                                        }
                                    } else {
                                        if (adm.isNotEmpty()) {
                                            AdFeedback.send(adm)
                                        }
                                        if (nurl.isNotEmpty()) {
                                            AdFeedback.send(nurl)
                                        }
                                    }
                                }
                            }
                            5 -> {
                                (p.u as PAGAppOpenAd).win(0.0)
                            }
                            7 -> {
                                (p.u as PAGBannerAd).win(0.0)
                            }
                            9 -> {
                                (p.u as PAGInterstitialAd).win(0.0)
                            }
                            10 -> {
                                (p.u as PAGNativeAd).win(0.0)
                            }
                            else -> {
                                (p.u as PAGRewardedAd).win(0.0)
                            }
                        }
                    }
                }
            }
            val baseAdLoader = m.w as BaseAdLoader
            synchronized(baseAdLoader.pendingBidAds) {
                // Tell the cheaper bidders of other slots that they lost
                for (loaded in baseAdLoader.pendingBidAds) {
                    // Only ads of other slots with a strictly lower price get a loss notice; an
                    // equal price gets none, and an ad without a notifier is skipped. The notice
                    // carries a new AdInfo for the losing slot, without price or source, and this
                    // ad's info.
                    if (loaded.adSlot?.id != adSlot?.id) {
                        val currentPrice = info.price
                        val targetPrice = loaded.info.price
                        if (targetPrice < currentPrice) {
                            val pL = loaded.adSlot?.bidInfo
                            val notifier = pL?.notifier
                            if (notifier != null) {
                                val p = (notifier as com.facebook.internal.g_2)
                                val newOf = loaded.adSlot!!
                                val temp = AdInfo(
                                    id = newOf.id,
                                    slotId = newOf.slotId,
                                    unitId = newOf.unitId,
                                    adType = newOf.adType,
                                    platform = newOf.platform
                                )
                                p.e(temp, info, LossReason.LOST_TO_HIGHER_BIDDER)
                            }
                        }
                    }
                }
                // Emptied under the same lock, so the next win only covers bidding ads pooled
                // after this one.
                baseAdLoader.pendingBidAds.clear()
            }
        }

        GlobalScope.launch(Dispatchers.Main) { WinCoroutine(this@BaseAd) }
    }

    /** A show of this ad failed (code, message); the Java show paths call it onError. */
    fun onError(code: Int, message: String) = handleStartError(code, message)

    /**
     * For a failed show: the expiry timer stops, u_2.j gets 0, FilterCoroutine2 runs under the
     * same three conditions as in handleAdWin, and ErrorCoroutine receives the code and message.
     */
    fun handleStartError(code: Int, message: String) {
        cancelExpiry()
        u_2.j(sessionId.toString(), 0, info)

        val loader = manager
        if (loader != null) {
            val isRewarded = info.platform == 22
            val isReseted = (loader.w as BaseAdLoader).isReset
            val isShowing = (loader.w as BaseAdLoader).isShowing
            if (isReseted && isShowing && isRewarded) {
                GlobalScope.launch(Dispatchers.Main) { FilterCoroutine2(loader.w as BaseAdLoader) }
            }
        }
        GlobalScope.launch(Dispatchers.Main) { ErrorCoroutine(this@BaseAd, code, message) }
    }

    /**
     * Stops the load timer, reports the load time with 1 to u_2.d (reportFailure sends 0) and
     * starts the validity clock through loadedAt.
     */
    fun reportLoaded() {
        timeoutTimer?.cancel()
        timeoutTimer = null
        val timeSpent = (System.currentTimeMillis() - startTime) / 1000
        u_2.d(timeSpent, 1, info)
        loadedAt = System.currentTimeMillis()

        // Only a load that is still pending queues the ad for bid notices, posts ShowCoroutine and
        // moves the session to its next load.
        if (omState == OmState.OM_PENDING) {
            omState = OmState.OM_SUCCESS
            val l = manager
            if (l != null) {
                val w = l.w as BaseAdLoader
                try {
                    w.adPool.add(w.adUnitId, this)
                    if (adSlot?.bidInfo != null) {
                        // Only slots carrying bid info enter pendingBidAds, the list that
                        // handleAdWin sends loss notices from.
                        w.pendingBidAds.add(this)
                    }
                    GlobalScope.launch(Dispatchers.Main) { ShowCoroutine(w, info) }
                    w.hasLoaded = true
                    w.adPool.refresh()
                    w.loadNext()
                } catch (e: Throwable) {
                    // Even after an exception the session still goes on to loadNext.
                    e.printStackTrace()
                    w.loadNext()
                }
            }
        } else {
            // A load that arrives after a failure, or with no pending load, is still pooled, but
            // nothing else follows.
            omState = OmState.OM_SUCCESS
            val l = manager
            if (l != null) {
                (l.w as BaseAdLoader).adPool.add((l.w as BaseAdLoader).adUnitId, this)
            }
        }
    }

    /**
     * Stores the click time and info in AdConfigManager, then builds the ad_click event; both
     * events go out only when reportConfig is set.
     */
    fun reportClick() {
        val diff = System.currentTimeMillis() - showTime
        AdConfigFlags.lastClickTime = System.currentTimeMillis()
        val finfo = info
        AdConfigFlags.lastClickInfo = finfo

        val timeSinceLoad = System.currentTimeMillis() - loadedAt
        val now = System.currentTimeMillis()
        val pkg = AdConfigFlags.reportId
        val price = info.slotId
        val eventType = info.eventType
        val adType = info.sourcePlatform
        val json = p_2()
        json.addProperty("l0sm", "ad_click")
        json.addProperty("timestamp", now)
        json.addProperty("abcj", pkg)
        json.addProperty("lk0q", price)
        json.addProperty("i5va", info.platform)
        json.addProperty("cp3t", info.adType)
        json.addProperty("v78b", info.adType)
        json.addProperty("siv0", eventType)
        json.addProperty("sz6c", adType)
        json.addProperty("cc3c", u_2.b(info.unitId))
        json.addProperty("ysp2", diff)
        json.addProperty("fv6s", timeSinceLoad)
        if (AdConfigFlags.reportConfig != null) {
            AdEventTracker.track(json)
        }

        // A click shortly after the ad was shown is reported separately
        if (diff < 2500) {
            // Example: shown at 10,000 ms and clicked at 11,200 ms gives a diff of 1,200, so both
            // events go out; a click at 12,500 or later sends only ad_click.
            val ts = System.currentTimeMillis()
            val bid = AdConfigFlags.reportId
            val eventType2 = info.eventType
            val adType2 = info.sourcePlatform
            val json2 = p_2()
            json2.addProperty("l0sm", "ad_show_click")
            json2.addProperty("timestamp", ts)
            json2.addProperty("abcj", bid)
            json2.addProperty("lk0q", info.slotId)
            json2.addProperty("i5va", info.platform)
            json2.addProperty("cp3t", info.adType)
            json2.addProperty("v78b", info.adType)
            json2.addProperty("siv0", eventType2)
            json2.addProperty("sz6c", adType2)
            json2.addProperty("cc3c", u_2.b(info.unitId))
            json2.addProperty("do08", diff)
            if (AdConfigFlags.reportConfig != null) {
                AdEventTracker.track(json2)
            }
        }
        GlobalScope.launch(Dispatchers.Main) { ClickCoroutine(this@BaseAd) }
    }

    /**
     * Calls the session's unready listener and clears it, so a second call does nothing until a
     * new listener is set.
     */
    fun onUnready() {
        val l = manager
        if (l != null) {
            val w = l.w as BaseAdLoader
            val listener = w.toponNotify
            listener?.onToponCustomUnReady()
            w.toponNotify = null
        }
    }

    fun reportClose() {
        // The time since handleAdWin set showTime, sent as close_time before CloseCoroutine runs.
        val diff = System.currentTimeMillis() - showTime
        val json = p_2()
        json.addProperty("l0sm", "ad_close")
        json.addProperty("timestamp", System.currentTimeMillis())
        json.addProperty("abcj", AdConfigFlags.reportId)
        json.addProperty("lk0q", info.slotId)
        json.addProperty("i5va", info.platform)
        json.addProperty("cp3t", info.adType)
        json.addProperty("v78b", info.adType)
        json.addProperty("siv0", info.eventType)
        json.addProperty("sz6c", info.sourcePlatform)
        json.addProperty("cc3c", u_2.b(info.unitId))
        json.addProperty("close_time", diff)
        if (AdConfigFlags.reportConfig != null) {
            AdEventTracker.track(json)
        }
        GlobalScope.launch(Dispatchers.Main) { CloseCoroutine(this@BaseAd) }
    }
}
