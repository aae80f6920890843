package ads.mediation

import ads.mediation.AdCallback
import ads.mediation.AdConfigLoader as AdLoaderHelper
import ads.model.AdCacheEntry
import app.adid.AdIdClient
import app.adinfo.AdInfo
import ads.rule.AdRuleWithKey
import android.text.TextUtils
import app.core.AppContextHolder
import app.data2.ConfigRepository
import app.translate.AppConfig
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Shared ad configuration state and access to the cached ad entries.
 */
object AdConfigManager {

    var appId = ""
    var appKey = ""
    var channel = ""

    var isDebug = false

    var isInitialized = false

    var userId = ""
    var deviceId = ""

    /**
     * The backend's address: the app's one setting, read from ConfigRepository.
     */
    val baseUrl: String
        get() = ConfigRepository.baseUrl

    /**
     * Shared key that RequestSigner hashes into each request's sign.
     */
    var signKey = ""

    /**
     * Sent in the signed base and, when not empty, as x-request-bundle.
     */
    var bundleId = ""

    /**
     * The assets folder of TopOn's local placement strategies (ATSDK.setLocalStrategyAssetPath),
     * handed to the splash rule built from the remote config.
     */
    val sessionId: String = "topon_strategy"

    var appConfig: AppConfig? = null

    var adCache: AdInfo? = null
    var lastLoadTime: Long = 0L

    var adRule: AdRuleWithKey? = null
    var loadCallback: AdCallback? = null

    var countryCode = ""

    var showCallback: AdCallback? = null

    var adLoader: AdLoaderHelper? = null

    var loadingFlag = false
    var versionName: String = ""

    val configCache = HashMap<String, Any>()

    val defaultValue = ""

    /** TopOn's app id, key and local strategy folder (config item 26). */
    var splashAd: AdRuleWithKey? = null

    /** Pangle's app id (config item 6). */
    var interstitialAd: AdIdClient? = null

    /** TradPlus's app id (config item 22). */
    var rewardedAd: AdIdClient? = null

    /** Asset folder of the TradPlus default configs; blank means none. */
    var EMPTY = ""

    /** Width in dp each banner unit keeps free beside an adaptive banner, by unit id. */
    val bannerMargins = HashMap<String, Int>()

    /** The package name sent with every ad event ("abcj"). */
    var appPackageName = ""

    /** The ad clicked last, and when (see BaseAd.reportClick). */
    var adListener: AdInfo? = null

    val appVersionName: String get() = versionName
    val reportId: String get() = appPackageName
    val reportConfig: AdInfo? get() = adCache
    val bannerWidthOffsets: HashMap<String, Int> get() = bannerMargins
    val shortDelayEnabled: Boolean get() = isDebug
    var lastClickTime: Long
        get() = lastLoadTime
        set(value) {
            lastLoadTime = value
        }
    var lastClickInfo: AdInfo?
        get() = adListener
        set(value) {
            adListener = value
        }

    /**
     * Returns the cached entry for [key], refreshing the cache when the app version
     * changed or the last refresh is more than 3 hours old.
     */
    fun getCachedAd(key: String): AdCacheEntry? {
        val loader = adLoader
        var entry: AdCacheEntry? = null
        if (loader != null) {
            val context = AppContextHolder.getContext()
            if (context != null) {
                val cache = loader.cache
                // An empty cache is first filled by restore, and by update only if restore left it
                // empty.
                if (cache.isEmpty()) {
                    loader.restore(context)
                }
                if (cache.isEmpty()) {
                    loader.update(context, false)
                }
                if (!cache.isEmpty()) {
                    // Version name and code are read from package info only while the version name
                    // is empty; any error there is ignored.
                    if (com.facebook.appevents.j_2.q.length == 0) {
                        try {
                            val packageInfo = context.packageManager
                                .getPackageInfo(context.packageName, 0)
                            // Existing values are never overwritten, and a zero version code is
                            // not stored.
                            if (com.facebook.appevents.j_2.r == 0) {
                                val versionCode = packageInfo.versionCode
                                if (versionCode != 0) {
                                    com.facebook.appevents.j_2.r = versionCode
                                }
                            }
                            if (TextUtils.isEmpty(com.facebook.appevents.j_2.q)
                                && !TextUtils.isEmpty(packageInfo.versionName)
                            ) {
                                com.facebook.appevents.j_2.q = packageInfo.versionName
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    val currentVersion = com.facebook.appevents.j_2.q ?: ""
                    val savedVersion = MmkvStore.getString("data1")
                    // A missing saved version counts as empty, so it matches only an empty current
                    // version.
                    val versionChanged = (savedVersion ?: "") != currentVersion
                    var savedTimestamp = 0L
                    try {
                        val mmkv: MMKV? = MmkvStore.getMmkv()
                        // If the store or timestamp cannot be read, savedTimestamp stays 0, which
                        // always exceeds the 3-hour window.
                        savedTimestamp = mmkv!!.decodeLong("data2", 0L)
                    } catch (e: Exception) {
                    }
                    // Refresh when the version changed or 3 hours have passed
                    if (versionChanged || System.currentTimeMillis() - savedTimestamp > 10_800_000L) {
                        // 10,800,000 ms is 3 × 60 × 60 × 1000. With loadingFlag set at minute 0
                        // the refresh runs in the background on IO; otherwise update runs on this
                        // thread.
                        if (loadingFlag && Calendar.getInstance().get(Calendar.MINUTE) == 0) {
                            GlobalScope.launch(Dispatchers.IO) {
                                adLoadJob(loader, context)
                            }
                        } else {
                            loader.update(context, false)
                        }
                    }
                    // The entry is read right after a refresh starts, so a background refresh may
                    // not be reflected yet.
                    entry = cache[key]
                }
            }
        }
        // Null when there is no loader or context, or the cache is still empty.
        return entry
    }

}
