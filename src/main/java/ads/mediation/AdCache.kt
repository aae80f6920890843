/*
 * Keeps loaded ads in per-key lists sorted by descending price, alongside per-key stacks of
 * waiting listeners and per-key frequency gates. addAdAndNotify files a new ad under every key of
 * its group and wakes one listener for each key that now holds ads. pollValid and countValid read
 * those lists, and removeExpired prunes them. The group map comes from outside through the groups
 * property. The annotated methods lock the instance, and those that edit lists then also lock
 * adsByKey, always in that order.
 */
package ads.mediation

import app.startup.AdEventHandler
import adlistener.AdLoadListener
import java.lang.ref.SoftReference

class AdCache {

    /**
     * Each key holds at most 30 soft references, newest at the front, so a listener may be
     * reclaimed by the garbage collector before it is ever notified.
     */
    val listenerRefs: MutableMap<String, java.util.concurrent.LinkedBlockingDeque<SoftReference<Any?>>> = HashMap()
    val frequencyCaps: MutableMap<String, ShowGate> = HashMap()
    /**
     * Maps a group key to the cache keys whose lists all receive any ad filed under that group.
     */
    var groupKeys: MutableMap<String, MutableList<String>> = HashMap()
    @JvmField val adsByKey: MutableMap<String, MutableList<BaseAd>> = HashMap()

    @Synchronized
    fun addListener(key: String, listener: AdEventHandler?) {
        var deque = listenerRefs[key]
        if (deque == null) {
            deque = java.util.concurrent.LinkedBlockingDeque(
                30
            )
            listenerRefs[key] = deque
        }
        // When all 30 slots are taken, the oldest entry at the tail is dropped to make room;
        // offerFirst on a full deque would return false and the new listener would be lost.
        if (deque.remainingCapacity() <= 0) {
            deque.pollLast()
        }
        deque.offerFirst(
            SoftReference<Any?>(
                listener
            )
        )
    }

    @Synchronized
    fun addAdAndNotify(cfgKey: String, ad: BaseAd) {
        try {
            // Ads without info or without a group key fall under the empty-string group.
            val groupKey = ad.info?.groupKey ?: ""
            var group = groupKeys.getOrPut(groupKey) { ArrayList() }
            // cfgKey is added at most once, so repeated calls with the same key do not grow the
            // group.
            if (group!!.isEmpty() || !group!!.contains(cfgKey)) {
                group!!.add(cfgKey)
            }

            // The same ad object is inserted into every key's list in the group, so with group [a,
            // b] one call adds it to both a and b.
            for (key in group!!) {
                val perKeyList = adsByKey.getOrPut(key) { ArrayList() }
                synchronized(adsByKey) {
                    insertSortedByPrice(
                        perKeyList,
                        ad
                    )
                }
            }

            // Only one listener per key is woken, the most recently added one. Its reference is
            // removed even when the garbage collector has already cleared it, and in that case
            // nobody is notified.
            for (key in group!!) {
                val perKeyList = adsByKey.get(key)
                val size: Int = if (perKeyList == null) {
                    0
                } else {
                    perKeyList.size
                }

                if (size > 0) {
                    val listeners = listenerRefs.get(key)
                    if (listeners != null) {
                        val ref = listeners.pollFirst()
                        if (ref != null) {
                            val cb = ref.get() as AdLoadListener?
                            if (cb != null) {
                                (cb as AdEventHandler).notifyReady()
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Any throwable, such as a stored listener that fails one of the casts above, is
            // printed and ends the remaining notifications for this call.
            t.printStackTrace()
        }
    }

    @Synchronized
    fun checkFrequencyCap(ad: BaseAd) {
        // Check frequency
        val frequencyKey =
            ad.info?.frequencyKey ?: ""
        val fc = frequencyCaps[frequencyKey]
        // The gate under the ad's own frequency key is tried first. If it is missing or
        // onCodeReceived returns false, the other keys of the ad's group are tried in order until
        // one returns true. Nothing is returned, so any effect comes from onCodeReceived itself.
        if (fc == null || !fc.onCodeReceived(ad.info?.platform ?: 0)) {
            val group = ad.info?.groupKey?.let { groupKeys[it] }
            if (group == null) {
                return
            }
            for (key in group!!) {
                if (key == frequencyKey) {
                    continue
                }
                val fc2 = frequencyCaps[key]
                if (fc2 != null && fc2.onCodeReceived(ad.info?.platform ?: 0)) {
                    return
                }
            }
        }
    }

    @Synchronized
    fun removeExpired() {
        // Remove expired or not ready ads
        synchronized(adsByKey) {
            for (entry in adsByKey.entries) {
                val iterator = entry.value.iterator()
                while (iterator.hasNext()) {
                    val ad = iterator.next()
                    val info = ad.info
                    // An ad is dropped when it has expired, when it has no info, or when the
                    // lookup for its platform gives null or a state that has not succeeded.
                    val isDestroy = ad.isExpired() || if (info != null) {
                        val state = com.bumptech.glide.d_2.a(info.platform)
                        state == null || !state.isSucceed()
                    } else true
                    if (isDestroy) {
                        iterator.remove()
                    }
                }
            }
        }


    }

    @Synchronized
    fun countValid(key: String): Int {
        // A key with no list counts as zero, and no list is created for it.
        val perKeyList = adsByKey[key] ?: return 0
        synchronized(adsByKey) {
            var count = 0
            val it = perKeyList.iterator()
            // Expired ads are removed while counting, but readiness is not checked, so the count
            // can include ads that pollValid would skip.
            while (it.hasNext()) {
                val ad = it.next()
                if (ad.isExpired()) {
                    it.remove()
                    continue
                }
                count++
            }
            return count
        }
    }

    @Synchronized
    fun pollValid(key: String?): BaseAd? {
        // Lists are sorted by descending price, so the first ready ad is the best one, and it is
        // returned without being removed. For [expired A, not-ready B, ready C], A is removed, B
        // is kept and C is returned.
        val perKeyList = adsByKey.get(key) ?: return null
        synchronized(adsByKey) {
            val iterator = perKeyList.iterator()
            while (iterator.hasNext()) {
                val ad = iterator.next()
                if (!ad.isExpired()) {
                    val info = ad.info
                    if (info != null) {
                        // Ads that are not ready yet stay in the list.
                        val state = com.bumptech.glide.d_2.a(info.platform)
                        if (state != null && state.isSucceed()) {
                            return ad
                        }
                        continue
                    }
                }
                // Reached for expired ads and for ads without info, which are both removed.
                iterator.remove()
            }
            return null
        }
    }

    @Synchronized
    fun getOrCreateList(cacheKey: String): MutableList<BaseAd> {
        // Returns the live list that addAdAndNotify inserts into, creating an empty one on first
        // use.
        return adsByKey.getOrPut(cacheKey) {
            ArrayList()
        }
    }

    /** The groups of keys that share ads, as AdConfigLoader.applyConfig sets them. */
    var groups: MutableMap<String, MutableList<String>>
        get() = groupKeys
        set(value) {
            // The whole map is replaced, not merged, so keys that addAdAndNotify joined to groups
            // earlier are gone unless the new map contains them.
            groupKeys = value
        }

    /** Files a loaded ad under key (see addAdAndNotify). */
    fun add(key: String, ad: BaseAd) = addAdAndNotify(key, ad)

    /** Drops the ads that expired or whose network is not started. */
    fun refresh() = removeExpired()

    /** The best ad ready under key, left in the cache. */
    fun find(key: String?): BaseAd? = pollValid(key)

    companion object {
        // Inserts the ad before the first entry with a lower price, otherwise appends it.
        fun insertSortedByPrice(list: MutableList<BaseAd>, ad: BaseAd) {
            if (list.isEmpty()) {
                list.add(ad)
                return
            }
            val priceValue = safeGetPrice(ad)
            var i = 0
            for (existing in list) {
                val existingPrice = safeGetPrice(existing)
                // A new ad goes in only before a strictly lower price, so ties keep arrival order.
                // Inserting 4.0 into [5.0, 3.0] gives [5.0, 4.0, 3.0], and inserting 3.0 into
                // [3.0] appends it. If either price is null the test fails and the loop moves on,
                // so an ad without a price ends up at the end.
                if (priceValue != null && existingPrice != null && priceValue > existingPrice) {
                    list.add(i, ad)
                    return
                }
                // An ad not placed before the last entry is appended. The return stops the loop
                // from iterating over a list it has just changed.
                if (i == list.size - 1) {
                    // append at end
                    list.add(ad)
                    return
                }
                i++
            }
        }

        // The price is null whenever the ad has no info.
        private fun safeGetPrice(ad: BaseAd): Double? {
            return if (ad==null) {
                null
            } else {
                ad.info?.price
            }
        }
    }
}
