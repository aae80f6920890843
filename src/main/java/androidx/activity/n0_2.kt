package androidx.activity

import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.r1_2
import androidx.lifecycle.y0_2
import androidx.lifecycle.y_2
import app.handlers.ApplyModeOneCoroutine
import app.handlers.ApplyPreinstallCoroutine
import app.config.AdConfig
import app.translate.ToastUtils
import app.translate.TranslateRemoteModel

/**
 * The behaviour is chosen by n. The companion holds shared instances for the n values used most.
 */
class n0_2(@JvmField val n: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (n) {
        // 0x30 is the night-mode mask of uiMode and 32 is its "yes" value, so this is true only in
        // night mode.
        0 -> ((input as Resources).configuration.uiMode and 0x30) == 32
        1 -> { input as y.e_2; Unit }
        2 -> {
            a8.a_2.w(input)
            throw NullPointerException()
        }
        3 -> ic.j_2.j(input)
        // A view that is not a ViewGroup yields null, not an empty iterator.
        4 -> ((input as View) as? ViewGroup)?.let { ye.i_2.m(it).iterator() }
        5 -> { input as Context; le.h0_2.n }
        // This produces one indented line per entry, e.g. "  k = 1".
        6 -> { val entry = input as Map.Entry<*, *>; "  ${(entry.key as o1.e_2).a} = ${entry.value}" }
        7 -> { input as w1.c_2; y0_2() }
        8 -> a(input as View)

        9 -> (input as View).getTag(2131363565) as? y_2
        10 -> (input as l2.a_2).R()
        11 -> (input as l2.a_2).q0()
        12 -> (input as l2.a_2).path
        13 -> { input as l2.a_2; null }
        14 -> (input as l2.g_2).M()
        15 -> (input as l2.g_2).S()
        16 -> a(input as View)
        17 -> (input as View).getTag(2131363567) as? k2.e_2

        // a is overwritten with 3600 whatever its previous value.
        18 -> { (input as com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder).setMinimumFetchIntervalInSeconds(3600L); Unit }
        19 -> {
            val tokens = input as Set<*>
            val liveData = TranslateRemoteModel.itemsLiveData
            // Items are sorted before mapping, so the posted list keeps that order. The list is
            // presized to the item count.
            val sorted = le.f0_2.U(tokens, p0.f_2(2)) as Iterable<*>
            val list = ArrayList<Any?>(le.w_2.j(sorted))
            for (item in sorted) {
                list.add((item as com.google.mlkit.nl.translate.TranslateRemoteModel).language)
            }
            liveData.j(list)
            Unit
        }
        20 -> {
            input as androidx.fragment.app.f0_2
            val ctx = AdConfig.application()
            // Any exception from the overlay check is treated as false.
            try { Settings.canDrawOverlays(ctx) } catch (e: Exception) { e.printStackTrace(); false }
        }
        21 -> { (input as String) == "und"; Unit }
        22 -> f(input as y_2?)
        23 -> f(input as y_2?)
        24 -> (input as Context) is y_2
        25 -> f(input as y_2?)
        26 -> { input as Boolean; Unit }
        27, 28, 29 -> { i(input as View) }
        else -> { i(input as View) }
    }

    // Never returns normally: every branch ends in a NullPointerException.
    fun f(owner: y_2?): Boolean = when (n) {
        22 -> throw NullPointerException()
        23 -> {
            if (owner != null) {
                if (owner !is Fragment) {
                    if (owner is r1_2) {
                        val declaredField = r1_2::class.java.getDeclaredField("n")
                        declaredField.isAccessible = true
                        val fragment = declaredField.get(owner) as? Fragment
                    }
                } else {
                    val fragment = owner
                }
            }
            throw NullPointerException()
        }
        else -> throw NullPointerException()
    }

    /**
     * Both branches return the parent only when it is a View, else null.
     */
    fun a(view: View): View? = when (n) {
        8 -> view.parent as? View
        else -> view.parent as? View
    }

    fun i(view: View) {
        when (n) {
            // n == 27 always throws.
            27 -> throw RuntimeException("Test Crash")
            28 -> p5.a_2.n(ToastUtils.scope, null, 0, ApplyPreinstallCoroutine(null), 3)
            else -> p5.a_2.n(ToastUtils.scope, null, 0, ApplyModeOneCoroutine(null), 3)
        }
    }

    companion object {
        @JvmField val u = n0_2(0)
        @JvmField val v = n0_2(4)
        @JvmField val w = n0_2(5)
        @JvmField val x = n0_2(6)
        @JvmField val y = n0_2(7)
        @JvmField val z = n0_2(8)
        @JvmField val A = n0_2(9)
        @JvmField val C = n0_2(18)
        @JvmField val D = n0_2(19)
        @JvmField val G = n0_2(20)
        @JvmField val H = n0_2(21)
        @JvmField val I = n0_2(24)
        @JvmField val J = n0_2(26)
        @JvmField val K = n0_2(27)
        @JvmField val M = n0_2(28)
        @JvmField val O = n0_2(29)
    }
}
