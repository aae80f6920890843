/*
 * Wraps one callback and uses type to decide how to treat the single argument: a Context lookup, a
 * permission switch, a string conversion or an exception mapping, each returning a result that
 * fits its case.
 */
package app.translate

import android.content.Context
import app.analytics.AnalyticsReporter

/**
 * 按 type 分发到不同逻辑的单参数回调
 */
class SwitchFunction1(
    @JvmField val type: Int,
    @JvmField val callback: Function1<Any?, Any?>
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val callback = this.callback
        return when (type) {
            0 -> {
                val context = p1 as Context
                val owner = context as? androidx.lifecycle.y_2
                // Returns true when OwnerFinder finds something for the callback and owner; owner
                // is null when the context is not of that type.
                OwnerFinder.find(callback, owner) != null
            }
            1 -> {
                val enabled = p1 as Boolean
                if (enabled) {
                    AnalyticsReporter.trackEvent("AT_Perm_top_enable", null)
                }
                callback(enabled)
                Unit
            }
            2 -> {
                callback(p1 as dh.z_2)!!.toString()
            }
            else -> {
                val error = p1 as Throwable
                // 转换后的异常信息与原异常不一致时返回 null
                runCatching {
                    val mapped = callback(error) as Throwable
                    // A throw inside the callback or the cast also yields null.
                    if (error.message != mapped.message && mapped.message != error.toString()) null else mapped
                }.getOrNull()
            }
        }
    }
}
