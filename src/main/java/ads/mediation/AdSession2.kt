package ads.mediation

import android.os.Handler
import android.os.Looper
import app.adinfo.AdInfo
import app.adinfo.AdOfferItem
import app.core.AppContextHolder
import app.launcher.CoroutineLauncher
import callback.LoadCallback
import com.bumptech.glide.manager.r_2
import com.mitavio.sdk.api.toponCustom.ToponNotify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayDeque

/**
 * The loads of one placement (AdFormatType, one per placement id and format). A load round takes
 * the placement's sources from the remote config, gets bids for the bidding ones, ranks all by
 * price (highest first) and loads them one after the other, each through its network's SDK, until
 * one fills; the loaded ad goes to the format's cache (adPool), where the placement's TextEntity
 * picks it up to show it. The round ends with an ad ready (OM_SUCCESS) or with every source
 * failed (OM_FAILED), told to the callback given to load.
 */
open class AdSession2(@JvmField val placementId: String, @JvmField val slotType: SlotType) : AdMarker {
    @JvmField
    val adUnitId: String = placementId

    /** The callback of the last load: a RequestBodies from AdManager. */
    @JvmField
    var callback: LoadCallback? = null

    @JvmField
    var loadCallback: LoadCallback? = null

    /** The request the open-ad sessions report their rounds to (see reportAdStatus). */
    @JvmField
    var listener: LoadCallback? = null

    /** Set once a load was asked for; the app reloads and releases only active sessions. */
    @JvmField
    var isActive = false

    /** A round is running. */
    @JvmField
    var loading = false

    /** A round has ended before. */
    @JvmField
    var ready = false

    @JvmField
    var initialized = false

    /** Set by release; the next load clears it. */
    @JvmField
    var isReset = false

    @JvmField
    var isShowing = false

    /** An ad of this session loaded at least once. */
    @JvmField
    var hasLoaded = false

    /** The best price of the ads this session has ready, reported to TopOn's custom adapters. */
    @JvmField
    @Volatile
    var maxPrice = 0.0

    /** Loaded ads that came from a bid, told whether they won when one of them is shown. */
    @JvmField
    val pendingBidAds = ArrayList<BaseAd>()

    /** The TopOn custom adapter waiting for this placement's bid; answered as soon as it is set. */
    var toponNotify: ToponNotify? = null
        set(value) {
            field = value
            if (value != null) main.post { notifyReadyStateChanged() }
        }

    private val queue = ArrayDeque<AdOfferItem>()
    private var current: BaseAd? = null
    private var lastFailure: Pair<Int, String> = Pair(-20007, "ERROR_AD_SHOW_ERROR_NONE")

    val sessionId: String get() = placementId

    /** The cache the ads of this placement go to. */
    val adPool: AdCache get() = slotType.cache

    val adCache: AdCache get() = adPool

    /** An ad of this placement is ready to show. */
    val isLoaded: Boolean get() = adPool.pollValid(adUnitId) != null

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun setReady(value: Boolean) {
        ready = value
    }

    /**
     * Starts a load round unless one is running. Without force an ad that is ready ends the round
     * at once.
     */
    fun load(force: Boolean, cb: LoadCallback? = null) {
        if (cb != null) {
            callback = cb
            loadCallback = cb
        }
        isActive = true
        isReset = false
        if (loading) return
        if (!force && isLoaded) {
            finishRound(true)
            return
        }
        val entry = AdConfigManager.getCachedAd(adUnitId)
        val sources = entry?.items?.filter { !it.isBlocked }.orEmpty()
        if (entry == null || sources.isEmpty()) {
            lastFailure = Pair(-10005, "ERROR_NO_CONFIG")
            finishRound(false)
            return
        }
        for (source in sources) source.adType = entry.id
        loading = true
        adPool.frequencyCaps[adUnitId] = ShowGate(this)
        val bidding = sources.filter { it.isBidding }
        if (bidding.isEmpty()) {
            startRound(sources, emptyList())
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                val withBids = BidFetcher.fetchBids(AppContextHolder.getContext(), ArrayList(bidding)) as List<AdOfferItem>
                startRound(sources.filter { !it.isBidding }, withBids)
            }
        }
    }

    fun reload(force: Boolean) {
        load(force, callback)
    }

    /** Stops the running round; the ads already loaded stay in the cache. */
    fun release() {
        queue.clear()
        current = null
        isReset = true
        loading = false
    }

    /** The price a source is ranked at: its bid when it has one, else its configured price. */
    private fun rank(source: AdOfferItem): Double = source.bidResult?.price ?: source.price

    private fun startRound(waterfall: List<AdOfferItem>, bids: List<AdOfferItem>) {
        if (!loading) return
        queue.clear()
        queue.addAll((waterfall + bids).sortedByDescending { rank(it) })
        loadNext()
    }

    /**
     * Goes on with the round: ends it once an ad is ready, else loads the next source, else ends
     * it failed.
     */
    fun loadNext() {
        if (!loading) return
        if (isLoaded) {
            finishRound(true)
            return
        }
        val source = queue.pollFirst()
        if (source == null) {
            finishRound(false)
            return
        }
        val ad = slotType.create(source, bidFloor(source), r_2(this))
        ad.info.groupKey = source.name
        ad.info.frequencyKey = adUnitId
        current = ad
        com.bumptech.glide.c_2.w(ad.info)
        val platform = com.bumptech.glide.d_2.a(source.platform)
        if (platform == null) {
            onAdFailed(ad, ad.info, -10003, "ERROR_NO_PLATFORM")
            return
        }
        val start = InitResultListener(ad, 0)
        if (platform.isSucceed()) {
            start.onInitSuccess()
        } else {
            platform.pendingCallbacks.add(start)
            if (platform.state != LoadState.LOADING) {
                platform.state = LoadState.LOADING
                platform.startLoad(InitResultListener(platform, 1))
            }
        }
    }

    /**
     * The lowest price a source is asked to fill at: for AdMob the price its ladder has found
     * best; for a bid, the bid.
     */
    private fun bidFloor(source: AdOfferItem): Double {
        source.bidResult?.let { return it.price }
        if (source.platform == 4) return AdStatsCache.getOrCreate(source.name)?.findBestPrice() ?: 0.0
        return 0.0
    }

    /** An ad of this round failed to load: the next source is tried. */
    fun onAdFailed(ad: BaseAd, info: AdInfo?, code: Int, message: String?) {
        lastFailure = Pair(code, message ?: "")
        if (ad !== current) return
        current = null
        main.post { loadNext() }
    }

    private fun finishRound(success: Boolean) {
        loading = false
        ready = true
        current = null
        queue.clear()
        if (success) {
            CoroutineLauncher.launch(GlobalScope, Dispatchers.Main, 0, SessionFinishCoroutine(this, adPool.pollValid(adUnitId)?.info, null), 2)
        } else {
            CoroutineLauncher.launch(GlobalScope, Dispatchers.Main, 0, OmFailedCoroutine(this, null, lastFailure.first, lastFailure.second, null), 2)
        }
        GlobalScope.launch(Dispatchers.Main) {
            updateSessionState(this@AdSession2)
            reportAdStatus(this@AdSession2)
        }
    }

    /** Tells a waiting TopOn custom adapter this placement's bid: its best price, or none. */
    fun notifyReadyStateChanged() {
        val notify = toponNotify ?: return
        if (isLoaded && maxPrice > 0.0) {
            notify.onC2SSuccess(maxPrice)
        } else {
            notify.onC2SFailed()
        }
    }

    /** Continues a round (for the session's continuations). */
    suspend fun resume(): Any? {
        loadNext()
        return kotlin.Unit
    }

    /** Loads the placement and waits for the round to end; true when an ad is ready. */
    suspend fun load(trigger: Any?): Any? = awaitState(this, true)

    companion object {
        private val main by lazy { Handler(Looper.getMainLooper()) }

        /** The best price among the ads ready in the session's cache. */
        @JvmStatic
        fun refreshState(session: AdSession2) {
            val best = session.adPool.pollValid(session.adUnitId)
            if (best != null && best.info.price > session.maxPrice) session.maxPrice = best.info.price
            if (best == null) session.maxPrice = 0.0
        }

        /** Waits until the session's round has ended (start: starts one first); true when an ad is ready. */
        @JvmStatic
        suspend fun awaitState(session: AdSession2, start: Boolean): Any? {
            if (start) session.reload(false)
            while (session.loading) delay(50)
            return session.isLoaded
        }
    }
}
