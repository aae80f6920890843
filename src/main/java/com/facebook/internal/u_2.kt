package com.facebook.internal

import java.lang.reflect.ParameterizedType

/** The app's merged static helpers that its callers name u_2. */
object u_2 {
    /** No continuations to resume (what freeing a flow slot hands back: app.channel.conflated.ReceiverSlot). */
    @JvmField
    val b: Array<kotlin.coroutines.Continuation<Unit>?> = arrayOf()

    /**
     * The first type argument in obj's class hierarchy (its generic superclasses, nearest first)
     * that is base or a subclass of it, or null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> x(base: Class<T>, obj: Any): Class<out T>? {
        var type: java.lang.reflect.Type? = obj.javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    if (arg is Class<*> && base.isAssignableFrom(arg)) return arg as Class<out T>
                }
                type = (type.rawType as Class<*>).genericSuperclass
            } else if (type is Class<*>) {
                type = type.genericSuperclass
            } else {
                type = null
            }
        }
        return null
    }

    // --- ad members (ads): the ad events reported to the backend

    /** The label of the config group that lists this ad source, or "" (JSON "cc3c"). */
    @JvmStatic
    fun b(unitId: String?): String {
        val loader = ads.mediation.AdConfigManager.adLoader ?: return ""
        for ((label, entry) in loader.placements) {
            if (entry.items?.any { it.name == unitId } == true) return label
        }
        return ""
    }

    /** A load finished after [seconds] (ok 1, failed 0). */
    @JvmStatic
    fun d(seconds: Long, ok: Int, info: app.adinfo.AdInfo) {
        report("ad_load", info) { it.addProperty("v1fa", seconds); it.addProperty("ok", ok) }
    }

    /** A price was set for the ad of this load session (flag 1: from a bid). */
    @JvmStatic
    fun e(sessionId: String, flag: Int, info: app.adinfo.AdInfo) {
        report("ad_price", info) { it.addProperty("xu1a", sessionId); it.addProperty("bid", flag); it.addProperty("o1pv", info.price) }
    }

    /** The ad of this load session was shown (ok 1) or failed to show (0). */
    @JvmStatic
    fun j(sessionId: String, ok: Int, info: app.adinfo.AdInfo) {
        report("ad_show", info) { it.addProperty("xu1a", sessionId); it.addProperty("ok", ok) }
    }

    /** A show of the ad starts in its scene. */
    @JvmStatic
    fun k(info: app.adinfo.AdInfo) {
        report("ad_show_start", info, null)
    }

    /** A placement was asked to load (kind: 1 banner, 2 interstitial, 3 native, 5 open). */
    @JvmStatic
    fun f(placement: String?, scene: String?, kind: Int) {
        if (ads.mediation.AdConfigManager.adCache == null) return
        val json = com.google.gson.JsonObject()
        json.addProperty("l0sm", "ad_request")
        json.addProperty("timestamp", System.currentTimeMillis())
        json.addProperty("abcj", ads.mediation.AdConfigManager.appPackageName)
        json.addProperty("cc3c", placement)
        json.addProperty("siv0", scene)
        json.addProperty("cp3t", kind)
        tracker.AdEventTracker.track(json)
    }

    /** Builds an ad event with the fields every ad event carries and hands it to the tracker. */
    @JvmStatic
    fun report(name: String, info: app.adinfo.AdInfo, extra: ((com.google.gson.JsonObject) -> Unit)?) {
        if (ads.mediation.AdConfigManager.adCache == null) return
        val json = com.google.gson.JsonObject()
        json.addProperty("l0sm", name)
        json.addProperty("timestamp", System.currentTimeMillis())
        json.addProperty("abcj", ads.mediation.AdConfigManager.appPackageName)
        json.addProperty("lk0q", info.slotId)
        json.addProperty("i5va", info.platform)
        json.addProperty("cp3t", info.adType)
        json.addProperty("siv0", info.placementId)
        json.addProperty("sz6c", info.sourcePlatform)
        json.addProperty("cc3c", b(info.unitId))
        extra?.invoke(json)
        tracker.AdEventTracker.track(json)
    }
}
