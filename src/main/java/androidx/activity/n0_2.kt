/*
 * Holds a family of one-argument functions, with the behaviour picked by n, plus cached shared
 * instances in the companion. invoke casts its argument to the type its branch needs, so passing
 * the wrong type fails with ClassCastException. Several codes delegate to f, a or i, which switch
 * on n again. Codes 7, 19, 29 and any other unlisted value end in i, which launches
 * ApplyModeOneCoroutine.
 */
package androidx.activity

import android.content.Context
import android.content.res.Resources
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner as y_2
import androidx.core.view.children
import app.handlers.ApplyModeOneCoroutine
import app.handlers.ApplyPreinstallCoroutine
import app.config.AdConfig
import app.translate.ToastUtils

class n0_2(@JvmField val n: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (n) {
        // Masks uiMode with 0x30 and compares the result to 32. Example: uiMode 0x21 masks to
        // 0x20, which equals 32, so the result is true.
        0 -> ((input as Resources).configuration.uiMode and 0x30) == 32
        2 -> {
            throw NullPointerException()
        }
        // Returns an iterator over the children of a ViewGroup, or null for any other View.
        4 -> ((input as View) as? ViewGroup)?.let { it.children.iterator() }
        5 -> { input as Context; emptyList<Any?>() }
        // Formats an entry as two spaces followed by "name = value". Example: key name theme with
        // value 2 gives "  theme = 2".
        6 -> { val entry = input as Map.Entry<*, *>; "  ${(entry.key as prefs.PreferencesKey<*>).name} = ${entry.value}" }
        8 -> a(input as View)

        // The as? cast makes this return null both when no tag is set and when the tag has another
        // type. The same holds for code 17.
        9 -> (input as View).getTag(2131363565) as? y_2
        10 -> (input as androidx.sqlite.db.SupportSQLiteDatabase).attachedDbs
        11 -> (input as androidx.sqlite.db.SupportSQLiteDatabase).isDatabaseIntegrityOk
        12 -> (input as androidx.sqlite.db.SupportSQLiteDatabase).path
        13 -> { input as androidx.sqlite.db.SupportSQLiteDatabase; null }
        14 -> (input as androidx.sqlite.db.SupportSQLiteStatement).executeInsert()
        15 -> (input as androidx.sqlite.db.SupportSQLiteStatement).executeUpdateDelete()
        16 -> a(input as View)
        17 -> (input as View).getTag(2131363567) as? androidx.savedstate.SavedStateRegistryOwner

        18 -> { (input as com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder).setMinimumFetchIntervalInSeconds(3600L); Unit }
        20 -> {
            input as androidx.fragment.app.FragmentActivity
            val ctx = AdConfig.application()
            // Checks the application context, not the passed activity, and returns false if the
            // check throws.
            try { Settings.canDrawOverlays(ctx) } catch (e: Exception) { e.printStackTrace(); false }
        }
        21 -> { (input as String) == "und"; Unit }
        22 -> f(input as y_2?)
        23 -> f(input as y_2?)
        24 -> (input as Context) is y_2
        25 -> f(input as y_2?)
        26 -> { input as Boolean; Unit }
        // Codes 27 to 29 and the default case all go through i. Code 27 throws "Test Crash", code
        // 28 launches ApplyPreinstallCoroutine, and every other code launches
        // ApplyModeOneCoroutine.
        27, 28, 29 -> { i(input as View) }
        else -> { i(input as View) }
    }

    // Never returns normally: every branch ends in a NullPointerException.
    fun f(owner: y_2?): Boolean = when (n) {
        22 -> throw NullPointerException()
        23 -> {
            if (owner != null) {
                if (owner !is Fragment) {
                } else {
                    val fragment = owner
                }
            }
            throw NullPointerException()
        }
        else -> throw NullPointerException()
    }

    fun a(view: View): View? = when (n) {
        8 -> view.parent as? View
        else -> view.parent as? View
    }

    fun i(view: View) {
        when (n) {
            27 -> throw RuntimeException("Test Crash")
            28 -> p5.a_2.n(ToastUtils.scope, null, 0, ApplyPreinstallCoroutine(null), 3)
            else -> p5.a_2.n(ToastUtils.scope, null, 0, ApplyModeOneCoroutine(null), 3)
        }
    }

    /**
     * Companion instance y (code 7) and D (code 19) have no dedicated branch, so they act like O
     * (code 29).
     */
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
