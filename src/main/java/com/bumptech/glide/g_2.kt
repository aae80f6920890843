package com.bumptech.glide

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo

/** The predefined Java signatures collected by app.ads.bridge.DispatchHolder (kind 9): a = "Owner.name(params)Return" to its enhancements. */
class g_2 {
    @JvmField
    val a = LinkedHashMap<String, PredefinedFunctionEnhancementInfo>()
}
