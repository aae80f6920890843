/*
 * Loads the ad placement configuration, turns it into placement groups keyed by label, and hands
 * an offer-to-group map to the ad slots. enqueueAndDispatch is the entry point: it queues a
 * request, loads the stored config or a bundled asset when no placements exist yet, starts a
 * remote refresh when needed, and then dispatches the queued requests. requestRemoteConfig builds
 * a Retrofit client once and launches a background job guarded by requestInFlight. parseConfig
 * converts a response into an AdConfigResult and also sets the splash, interstitial and rewarded
 * settings on AdConfigManager from encrypted items, and applyConfig installs the result.
 */
package ads.mediation

import ads.model.AdCacheEntry
import app.adinfo.AdOfferItem
import app.adid.AdIdClient
import app.ads4.AdRequest2
import ads.rule.AdRuleWithKey
import android.content.Context
import configresult.AdConfigResult
import app.coroutines.AppDispatchers
import app.coroutines.BackgroundDispatchers
import vision.text.TextEntity as RequestDispatcher
import app.launcher.CoroutineLauncher
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class AdConfigLoader {

    /**
     * Names an asset that is read when the stored config lacks groups; an empty name turns that
     * fallback off.
     */
    var fallbackAssetName: String = ""

    /**
     * Created on the first requestRemoteConfig call and reused afterwards.
     */
    var api: DinitService? = null

    /**
     * Requests wait here until a config is present; enqueueAndDispatch adds and drains them while
     * holding the queue's lock.
     */
    val pendingRequests = ConcurrentLinkedQueue<AdRequest2>()

    /**
     * Set by compareAndSet before a fetch is launched, so only one launch happens while it is
     * true. In this class it is cleared again only when the launch fails.
     */
    @Volatile
    var requestInFlight = AtomicBoolean(false)

    /**
     * Placement groups by label, rebuilt by applyConfig; enqueueAndDispatch takes an empty map to
     * mean that no config is loaded yet.
     */
    val placements = HashMap<String, AdCacheEntry>()

    fun loadConfig(context: Context?) {
        // When nothing is stored the string is empty and Gson returns null for it, which leads to
        // the asset fallback below.
        val configString = MmkvStorage.getString("data0") ?: ""
        val gson = GsonHolder.gson
        val cachedResponse =
            gson.fromJson(configString, AdConfigResponse::class.java) as AdConfigResponse?

        // Fall back to the bundled asset when the cached config has no groups.
        if (cachedResponse != null && cachedResponse.config?.groups != null) {
            applyConfig(parseConfig(cachedResponse))
        } else {
            // Without a context or an asset name nothing is loaded, and placements stay as they
            // were.
            if (fallbackAssetName.isEmpty() || context == null) return
            var reader: java.io.InputStreamReader? = null
            // Read and parse errors from the asset are ignored and leave placements unchanged; the
            // finally block still closes the reader.
            try {
                reader = java.io.InputStreamReader(context.assets.open(fallbackAssetName))
                val parsed: Any? = gson.fromJson(reader, AdConfigResponse::class.java)

                val assetResponse = AdConfigResponse::class.java.cast(parsed)
                applyConfig(parseConfig(assetResponse))
            } catch (ignored: Exception) {
            } finally {
                reader?.close()
            }
        }
    }

    fun enqueueAndDispatch(context: Context?, request: AdRequest2?) {
        // The whole check-and-dispatch runs under the queue's lock, so two callers of this method
        // cannot drain or refill the queue at the same time.
        synchronized(pendingRequests) {
            request?.let { pendingRequests.add(it) }
            // Stored or bundled config is loaded only while placements are empty, so a filled map
            // is never reloaded here.
            if (placements.isEmpty()) {
                loadConfig(context)
            }
            // If placements are still empty, neither source had groups. A forced remote fetch then
            // starts, and the queued requests wait for a later call.
            var needRefresh = placements.isEmpty()
            if (!needRefresh) {
                // get version name
                if (com.facebook.appevents.j_2.q.isEmpty() && context != null) {
                    try {
                        val pi = context.packageManager.getPackageInfo(context.packageName, 0)
                        if (com.facebook.appevents.j_2.r == 0 && pi.versionCode != 0) com.facebook.appevents.j_2.r =
                            pi.versionCode
                        if (android.text.TextUtils.isEmpty(com.facebook.appevents.j_2.q) && !android.text.TextUtils.isEmpty(
                                pi.versionName
                            )
                        ) com.facebook.appevents.j_2.q = pi.versionName
                    } catch (ignored: Throwable) {
                    }
                }
                val currentVersion = com.facebook.appevents.j_2.q ?: ""
                val savedVersion = MmkvStorage.getString("data1") ?: ""
                // Any difference counts as a new version, including a first run where nothing is
                // saved yet but the version is known.
                val isNewVersion = savedVersion != currentVersion
                // If the storage read fails, for example when mmkv is null, 0 is used. The elapsed
                // time is then far above 10800000 ms (three hours), so a refresh starts.
                val lastUpdateMs = try {
                    MmkvStorage.mmkv!!.decodeLong("data2", 0L)
                } catch (e: Exception) {
                    0L
                }
                // Refresh when the app version changed or the last update is older than three hours.
                if (isNewVersion || System.currentTimeMillis() - lastUpdateMs > 10800000L) {
                    // When loadingFlag is set and the clock is at minute 0 of the hour, the
                    // refresh runs through ScheduledRefreshJob; otherwise a non-forced fetch
                    // starts at once.
                    if (AdConfigManager.loadingFlag && Calendar.getInstance().get(Calendar.MINUTE) == 0) {
                        CoroutineLauncher.launch(
                            AppDispatchers.main,
                            BackgroundDispatchers.io,
                            0,
                            ScheduledRefreshJob(this, context, null),
                            2
                        )
                    } else {
                        requestRemoteConfig(context, false)
                    }
                }
                // Queued requests are dispatched right away in arrival order, without waiting for
                // the refresh. Each goes through its handler's owner cast to RequestDispatcher.
                while (true) {
                    val r = pendingRequests.poll() ?: break
                    (r.handler.owner as RequestDispatcher).requestAd(r.isShown, r.callback)
                }

            } else {
                // Forced because no usable config exists at all; the requests added above stay
                // queued.
                requestRemoteConfig(context, true)
            }
        }
    }

    fun requestRemoteConfig(context: Context?, forceRefresh: Boolean) {
        // Only create the API client once.
        if (api == null) {
            val interceptor =
                okhttp3.logging.HttpLoggingInterceptor()
            interceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY

            // Create HTTP client with interceptors and timeouts
            val builder =
                okhttp3.OkHttpClient.Builder()
            // RequestSigner is added before the logging interceptor, so OkHttp runs it first and
            // the log shows the request after it has been changed. BODY level logs full request
            // and response bodies.
            builder.addInterceptor(RequestSigner())
            builder.addInterceptor(interceptor)
            builder.connectTimeout(
                10,
                java.util.concurrent.TimeUnit.SECONDS
            )
            builder.readTimeout(
                25,
                java.util.concurrent.TimeUnit.SECONDS
            )
            builder.writeTimeout(
                25,
                java.util.concurrent.TimeUnit.SECONDS
            )

            val httpClient = builder.build()

            // Build Retrofit instance with Gson converter and base URL
            val retrofitBuilder = retrofit2.Retrofit.Builder()
            // Retrofit rejects a base URL that does not end with '/'. In that case this call
            // throws, api is never set, and no fetch is launched.
            retrofitBuilder.baseUrl(AdConfigManager.baseUrl)
            retrofitBuilder.client(httpClient)
            retrofitBuilder.addConverterFactory(
                retrofit2.converter.gson.GsonConverterFactory.create(
                    com.google.gson.Gson()
                )
            )

            api = retrofitBuilder.build().create(DinitService::class.java)
        }

        // Prevent running multiple concurrent requests to the same endpoint.
        if (requestInFlight.compareAndSet(
                false,
                true
            )
        ) {
            try {
                // Fetch the config in a background coroutine.
                CoroutineLauncher.launch(
                    AppDispatchers.main,
                    BackgroundDispatchers.io,
                    0,
                    CacheFlushJob(this, context, forceRefresh, null),
                    2
                )
            } catch (t: Throwable) {
                // Clear the in-flight flag if the coroutine could not be launched.
                requestInFlight.set(false)
            }
        }
    }

    fun applyConfig(result: AdConfigResult) {
        // A null entry list clears placements. An empty list clears them too but leaves the slots'
        // group maps as they were.
        if (result.entries != null) {
            val isBlocked = result.entries!!.isNotEmpty()
            placements.clear()
            if (isBlocked) {
                // Map each ad source name to the groups that use it
                val groups = HashMap<String, MutableList<String>>()
                // Null entries are skipped, and a later group with the same label replaces an
                // earlier one in placements. For example, group x with offers n1 and n2 plus group
                // y with offer n1 gives {n1: [x, y], n2: [x]}.
                for (entry in result.entries!!) {
                    if (entry != null) {
                        val groupLabel = entry.label

                        val sourceCaps = entry.items
                        if (sourceCaps != null && !sourceCaps.isEmpty()) {
                            for (offer in sourceCaps) {
                                val sourceName: String = offer.name

                                // add to map
                                var group = groups[offer.name]
                                if (group == null) {
                                    group = ArrayList()
                                    groups[offer.name] = group!!
                                }
                                // A label is listed once per source, even when a group names the
                                // same source twice.
                                if (!group.contains(groupLabel)) group.add(groupLabel)

                                // Each offer is stamped with its group's label and priority.
                                offer.groupKey = groupLabel
                                offer.priority = entry.priority

                                // For type 4 offers, a stored price above 1e-9 replaces the
                                // configured one, so a stored 0 keeps the config price. Their
                                // stats are restored as well, and failures are only printed.
                                if (offer.type == 4) {
                                    val cachedPrice = PriceCache.getPrice(sourceName)
                                    if (cachedPrice > 1E-9) {
                                        offer.price = cachedPrice
                                    }
                                    try {
                                        AdStatsCache.restore(sourceName)
                                    } catch (t: Throwable) {
                                        t.printStackTrace()
                                    }
                                }
                            }
                        }
                        // save config
                        placements.put(groupLabel, entry!!)
                    }
                }
                // The same map object is assigned to all six slots.
                run {
                    AdSlots.loadLock.groups = groups
                    AdSlots.showLock.groups = groups
                    AdSlots.rewardedLock.groups = groups
                    AdSlots.nativeLock.groups = groups
                    AdSlots.bannerLock.groups = groups
                    AdSlots.interstitialLock.groups = groups
                }
            }
        } else {
            placements.clear()
        }
    }

    /** The placement groups, and their loading, under the names AdConfigManager uses. */
    val cache: HashMap<String, AdCacheEntry> get() = placements

    /**
     * Rebuilds placements from storage or the asset without any network request.
     */
    fun restore(context: Context?) = loadConfig(context)

    fun update(context: Context?, forceRefresh: Boolean) = requestRemoteConfig(context, forceRefresh)

    companion object {
        // Builds its result on AdConfigResult(1). A null response or missing groups leaves entries
        // as the constructor set them. Besides returning the result, it writes splashAd,
        // interstitialAd and rewardedAd on AdConfigManager, so parsing alone changes those
        // settings even if the result is never applied.
        fun parseConfig(response: AdConfigResponse?): AdConfigResult {
            val config =
                AdConfigResult(1)
                    .apply {
                        if (response != null) {
                            // Parse groups
                            val cacheEntries = ArrayList<AdCacheEntry>()

                            response.config?.groups?.let { groups ->
                                for (groupDto in groups) {
                                    val offers = ArrayList<AdOfferItem>()
                                    groupDto.entries?.let { entries ->
                                        for (offerDto in entries) {
                                            // A limit of 40102 maps to 1, 40103 maps to 2 and
                                            // every other value to 0; isBlocked is set only for
                                            // 110101.
                                            val limitType =
                                                if (offerDto.limit == 40102) 1
                                                else if (offerDto.limit == 40103) 2
                                                else 0

                                            offers.add(
                                                AdOfferItem(
                                                    name = offerDto.name,
                                                    timestamp = offerDto.timestamp,
                                                    count = offerDto.count,
                                                    aRequest = offerDto.type == 1,
                                                    bRequest = offerDto.status == 1,
                                                    isBlocked = offerDto.limit == 110101,
                                                    freqLimits = limitType
                                                )
                                            )
                                        }
                                    }

                                    // A group priority of 0 or below is stored as 1.
                                    cacheEntries.add(
                                        AdCacheEntry(
                                            label = groupDto.label,
                                            priority = if (groupDto.priority <= 0) 1 else groupDto.priority,
                                            id = groupDto.id,
                                            items = offers.toList()
                                        )
                                    )
                                }
                                this.entries = cacheEntries.toList()
                            }

                            // Parse items
                            response.config?.items?.let { items ->
                                for (itemDto in items) {
                                    // Each message is decrypted and split on '#', and the part
                                    // count must match exactly or the item is skipped. For code
                                    // 26, "a#b" gives keys a and b, and "a#" is still accepted
                                    // with an empty second key because split keeps trailing empty
                                    // parts. For codes 6 and 22, any '#' rejects the item. Other
                                    // codes and failed decryption are ignored.
                                    when (itemDto.code) {
                                        26 -> {
                                            val parts = decryptPayload(itemDto.message)?.split("#")
                                            if (parts != null && parts.size == 2) {
                                                val splashNativeKey = parts[0]
                                                val splashRewardedKey = parts[1]
                                                AdConfigManager.splashAd = AdRuleWithKey(
                                                    splashNativeKey,
                                                    splashRewardedKey,
                                                    AdConfigManager.sessionId,
                                                    1
                                                )
                                            }
                                        }
                                        6 -> {
                                            val parts = decryptPayload(itemDto.message)?.split("#")
                                            if (parts != null && parts.size == 1) {
                                                AdConfigManager.interstitialAd =
                                                    AdIdClient(parts[0], 3)
                                            }
                                        }
                                        22 -> {
                                            val parts = decryptPayload(itemDto.message)?.split("#")
                                            if (parts != null && parts.size == 1) {
                                                AdConfigManager.rewardedAd =
                                                    AdIdClient(parts[0], 5)
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
            return config
        }

        // Both strings are turned into bytes as UTF-8. The key must yield 16, 24 or 32 bytes and
        // the IV 16 bytes, or cipher.init throws and decryptPayload returns null.
        private val AES_KEY = "YOUR_AES_KEY_16B"
        private val AES_IV = "YOUR_AES_IV_16BY"

        // Decrypts a Base64 AES/CBC payload; returns null on failure.
        fun decryptPayload(encoded: String?): String? {
            try {
                // Invalid Base64, bad padding after decryption and any other failure all end in
                // the catch and yield null, which makes parseConfig skip the item.
                val bytes = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT)
                val keySpec = javax.crypto.spec.SecretKeySpec(AES_KEY.toByteArray(), "AES")
                val ivSpec = javax.crypto.spec.IvParameterSpec(AES_IV.toByteArray())
                val cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, keySpec, ivSpec)
                val decrypted = cipher.doFinal(bytes)
                return String(decrypted, java.nio.charset.StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
