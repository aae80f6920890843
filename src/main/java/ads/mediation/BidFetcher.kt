/*
 * Turns cached ad offers into one bid request carrying per-offer sources plus device and network
 * properties, and sends it through a Retrofit client that is created on first use and then kept in
 * bidder. Each returned bid is stored under its item timestamp. Offers whose timeoutMs matches
 * such a key get that BidResult and its price; the rest are dropped, and the survivors are
 * returned sorted by descending priority. Static fields on j_2 are filled on the first call and
 * reused by later ones. Empty input, no usable sources or any failure in the request all give an
 * empty list.
 */
package ads.mediation

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.LongSparseArray
import java.io.Serializable
import app.adinfo.AdOfferItem as AdInfo
import ads.mediation.DbIdService as NetworkMonitor

internal object BidFetcher {
    /**
     * The bidding client: /dbid on the backend, signed like every ad config call, with the
     * timeouts of the config client.
     */
    private fun createBidClient(): NetworkMonitor {
        val client = okhttp3.OkHttpClient.Builder()
            .addInterceptor(RequestSigner())
            .connectTimeout(10L, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(25L, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(25L, java.util.concurrent.TimeUnit.SECONDS)
            .build()
        // AdConfigManager.baseUrl is read only here. Because the client is kept in bidder, a later
        // change to baseUrl does not reach it.
        return retrofit2.Retrofit.Builder()
            .baseUrl(AdConfigManager.baseUrl)
            .client(client)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(com.google.gson.Gson()))
            .build()
            .create(NetworkMonitor::class.java)
    }

    /**
     * Null until fetchBids first reaches the request step, then reused for every later call.
     */
    var bidder: NetworkMonitor? = null

    /**
     * The declared type is Serializable, but every path returns an ArrayList of offers.
     */
    suspend fun fetchBids(context: Context?, cachedList: ArrayList<AdInfo>?): Serializable {
        val result = ArrayList<AdInfo>()
        if (context == null || cachedList == null || cachedList.isEmpty()) return result

        // The key is the timestamp from each response item; fetchBids later looks it up with an
        // offer's timeoutMs.
        val adReports = LongSparseArray<BidResult>()
        val adConfig = AdConfig()
        val adNetworks = ArrayList<AdConfig.SourceConfig>()
        val adSettings = AdConfig.AdSettings()
        adConfig.setSources(adNetworks)
        adConfig.setSettings(adSettings)

        for (adInfo in cachedList) {
            // An offer is skipped, and so can never receive a bid, when this lookup on adTypeKey
            // gives no adType or an empty one.
            val adModule = com.bumptech.glide.d_2.a(adInfo.adTypeKey)
            val adType = adModule?.adType ?: continue
            if (adType.isEmpty()) continue

            val config = AdConfig.SourceConfig()
            config.setNetworkName(adType)
            config.setTimeoutMs(adInfo.timeoutMs)
            config.setPlacementId(adInfo.placementId)

            // Formats 1 and 3 get fixed priority and weight pairs; every other format gets 768 and
            // 1024.
            when (adInfo.format) {
                1 -> { config.setPriority(320); config.setWeight(50) }
                3 -> { config.setPriority(1200); config.setWeight(627) }
                else -> { config.setPriority(768); config.setWeight(1024) }
            }
            adNetworks.add(config)
        }

        // Device and network settings are filled only when at least one offer produced a source.
        if (adNetworks.size > 0) {
            adSettings.setSortOrder(if (AdConfigManager.isInitialized) 1 else 0)
            adSettings.setDescription(Build.BRAND)
            adSettings.setImageUrl(Build.MODEL)

            // The static value is taken from the system display width only while it is not
            // positive, so later calls keep the first width. The height, package name and operator
            // name below follow the same fill-once pattern.
            if (com.facebook.appevents.j_2.m <= 0) {
                com.facebook.appevents.j_2.m = Resources.getSystem().displayMetrics.widthPixels
            }
            adSettings.setWidth(com.facebook.appevents.j_2.m)

            if (com.facebook.appevents.j_2.l <= 0) {
                com.facebook.appevents.j_2.l = Resources.getSystem().displayMetrics.heightPixels
            }
            adSettings.setHeight(com.facebook.appevents.j_2.l)

            adSettings.setClickUrl(com.facebook.appevents.j_2.A(context))
            adSettings.setTrackUrl(Build.VERSION.RELEASE)
            adSettings.setPriority(Build.VERSION.SDK_INT)

            if (com.facebook.appevents.j_2.n.isEmpty()) {
                com.facebook.appevents.j_2.n = context.packageName
            }
            adSettings.setImpressionUrl(com.facebook.appevents.j_2.n)

            if (TextUtils.isEmpty(com.facebook.appevents.j_2.o)) {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                com.facebook.appevents.j_2.o = manager.networkOperatorName
            }
            adSettings.setIconUrl(com.facebook.appevents.j_2.o)
            adSettings.setLabel(com.facebook.appevents.j_2.c(context))

            // Ethernet is checked first. VPN is checked only when Ethernet is not connected or
            // connecting. An exception in either check leaves its flag false.
            var isEthernet = false
            try {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val ethNet: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
                if (ethNet != null) {
                    val st = ethNet.state
                    if (st != null) {
                        isEthernet = (st == NetworkInfo.State.CONNECTED || st == NetworkInfo.State.CONNECTING)
                    }
                }
            } catch (e: Exception) { }

            var isVPN = false
            if (!isEthernet) {
                try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val vpnNet: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN)
                    if (vpnNet != null) {
                        val st = vpnNet.state
                        if (st != null) {
                            isVPN = (st == NetworkInfo.State.CONNECTED || st == NetworkInfo.State.CONNECTING)
                        }
                    }
                } catch (e: Exception) { }
            }

            val type: NetworkType
            if (isEthernet) {
                type = NetworkType.NT_ETHERNET
            } else if (isVPN) {
                type = NetworkType.NT_VPN
            } else {
                // If the active network cannot be read, netInfo stays null and the type falls to
                // NT_NO.
                var netInfo: NetworkInfo? = null
                try {
                    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    netInfo = cm.activeNetworkInfo
                } catch (e: Exception) { }

                when {
                    netInfo != null && netInfo.isAvailable -> {
                        when {
                            netInfo.type == ConnectivityManager.TYPE_WIFI -> type = NetworkType.NT_WIFI
                            netInfo.type == ConnectivityManager.TYPE_MOBILE -> {
                                when (netInfo.subtype) {
                                    TelephonyManager.NETWORK_TYPE_1xRTT,
                                    TelephonyManager.NETWORK_TYPE_CDMA,
                                    TelephonyManager.NETWORK_TYPE_EDGE,
                                    TelephonyManager.NETWORK_TYPE_GPRS,
                                    TelephonyManager.NETWORK_TYPE_GSM,
                                    TelephonyManager.NETWORK_TYPE_IDEN -> type = NetworkType.NT_2G
                                    TelephonyManager.NETWORK_TYPE_EHRPD,
                                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                                    TelephonyManager.NETWORK_TYPE_HSDPA,
                                    TelephonyManager.NETWORK_TYPE_HSPA,
                                    TelephonyManager.NETWORK_TYPE_HSPAP,
                                    TelephonyManager.NETWORK_TYPE_HSUPA,
                                    TelephonyManager.NETWORK_TYPE_UMTS,
                                    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> type = NetworkType.NT_3G
                                    TelephonyManager.NETWORK_TYPE_LTE,
                                    TelephonyManager.NETWORK_TYPE_IWLAN -> type = NetworkType.NT_4G
                                    20 -> type = NetworkType.NT_5G
                                    else -> {
                                        // Unlisted subtypes are matched by name, ignoring case, so
                                        // "wcdma" gives NT_3G. A null name matches nothing and
                                        // gives NT_UNKNOWN.
                                        val s = netInfo.subtypeName
                                        type = if (s.equals("TD-SCDMA", ignoreCase = true)
                                            || s.equals("WCDMA", ignoreCase = true)
                                            || s.equals("CDMA2000", ignoreCase = true)) {
                                            NetworkType.NT_3G
                                        } else {
                                            NetworkType.NT_UNKNOWN
                                        }
                                    }
                                }
                            }
                            else -> type = NetworkType.NT_UNKNOWN
                        }
                    }
                    else -> type = NetworkType.NT_NO
                }
            }

            // NT_VPN, NT_UNKNOWN and NT_NO all send "0"; for example, LTE gives NT_4G and sends
            // "5".
            val dex = when (type) {
                NetworkType.NT_2G -> "2"
                NetworkType.NT_3G -> "4"
                NetworkType.NT_4G -> "5"
                NetworkType.NT_5G -> "6"
                NetworkType.NT_WIFI -> "1"
                NetworkType.NT_ETHERNET -> "7"
                else -> "0"
            }
            adSettings.setFormat(dex)

            adSettings.resetRetryCount()
        }

        // Sources are empty when every offer was skipped, and the request is then never made.
        if (adConfig.getSources().isNullOrEmpty()) return result

        // A failure while creating the client or sending the request returns the empty list, the
        // same result as receiving no bids.
        try {
            if (bidder == null) {
                bidder = createBidClient()
            }
            bidder?.let {
                val resp = it.requestBids(adConfig)
                // A response of any other type leaves adReports empty, so every offer is filtered
                // out below.
                if (resp is AdResponse) {
                    resp.payload?.networks?.let { nets ->
                        for (item in nets) {
                            item.config?.bid?.let { ad ->
                                item.config?.currency
                                // Items without config.bid are skipped. LongSparseArray.put
                                // replaces an existing key, so with duplicate timestamps the last
                                // bid wins.
                                adReports.put(item.timestamp, BidResult(ad.price, ad.sessionId, com.facebook.internal.g_2(ad, 0)))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            return result
        }

        try {
            // This sets fields on the caller's own offer objects, so cachedList sees the bids too.
            for (item in cachedList) {
                if (adReports.get(item.timeoutMs) != null) {
                    item.bidResult = adReports.get(item.timeoutMs)
                    item.price = item.bidResult?.price ?: 0.0
                }
            }
            // The list starts as a copy of all cached offers, and offers without a matching bid
            // are then removed.
            result.addAll(cachedList)
            val removeItems = ArrayList<AdInfo>()
            for (item in result) {
                if (adReports.get(item.timeoutMs) == null) removeItems.add(item)
            }
            result.removeAll(removeItems)
            // The sort uses each offer's priority field, not the bid price. sortedByDescending is
            // stable, so offers with equal priority keep their cached order.
            return ArrayList(result.sortedByDescending { it.priority })
        } catch (e: Exception) {
            return result
        }
    }
}
