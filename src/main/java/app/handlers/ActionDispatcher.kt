/*
 * Maps a fixed integer kind to one of several unrelated one-argument behaviours behind a single
 * arity-1 Lambda, so any instance fits where a (Any?) -> Any? is expected. invoke chooses a branch
 * by kind, casts its argument, and forwards views to onViewClick, builds reflection types or
 * descriptors, formats lists and map entries, or returns a fixed value. kind never changes after
 * construction, and it also sets nullability inside mapClassType.
 */
package app.handlers

import android.app.Application
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.datastore.core.CorruptionException
import app.favorite.sync.FavoriteSync
import app.translate.ToastUtils
import com.google.android.gms.common.util.ProcessUtils
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda as k_2
import kotlin.reflect.KType as p1_2
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import prefs.MutablePreferences

// One-argument callback whose behaviour is chosen by [kind].
class ActionDispatcher(val kind: Int) : k_2<Any?>(1), (Any?) -> Any? {

    /**
     * Thirty shared instances, one per kind 0 to 29, so callers need not construct their own.
     */
    companion object {
        @JvmField val VARIANT_0 = ActionDispatcher(0)
        @JvmField val VARIANT_1 = ActionDispatcher(1)
        @JvmField val VARIANT_2 = ActionDispatcher(2)
        @JvmField val VARIANT_3 = ActionDispatcher(3)
        @JvmField val VARIANT_4 = ActionDispatcher(4)
        @JvmField val VARIANT_5 = ActionDispatcher(5)
        @JvmField val VARIANT_6 = ActionDispatcher(6)
        @JvmField val VARIANT_7 = ActionDispatcher(7)
        @JvmField val VARIANT_8 = ActionDispatcher(8)
        @JvmField val VARIANT_9 = ActionDispatcher(9)
        @JvmField val VARIANT_10 = ActionDispatcher(10)
        @JvmField val VARIANT_11 = ActionDispatcher(11)
        @JvmField val VARIANT_12 = ActionDispatcher(12)
        @JvmField val VARIANT_13 = ActionDispatcher(13)
        @JvmField val VARIANT_14 = ActionDispatcher(14)
        @JvmField val VARIANT_15 = ActionDispatcher(15)
        @JvmField val VARIANT_16 = ActionDispatcher(16)
        @JvmField val VARIANT_17 = ActionDispatcher(17)
        @JvmField val VARIANT_18 = ActionDispatcher(18)
        @JvmField val VARIANT_19 = ActionDispatcher(19)
        @JvmField val VARIANT_20 = ActionDispatcher(20)
        @JvmField val VARIANT_21 = ActionDispatcher(21)
        @JvmField val VARIANT_22 = ActionDispatcher(22)
        @JvmField val VARIANT_23 = ActionDispatcher(23)
        @JvmField val VARIANT_24 = ActionDispatcher(24)
        @JvmField val VARIANT_25 = ActionDispatcher(25)
        @JvmField val VARIANT_26 = ActionDispatcher(26)
        @JvmField val VARIANT_27 = ActionDispatcher(27)
        @JvmField val VARIANT_28 = ActionDispatcher(28)
        @JvmField val VARIANT_29 = ActionDispatcher(29)
    }

    /**
     * invoke routes kinds 0–4, 7–11, 13 and 14 here; kinds with an empty branch, and 14, which has
     * none, return without effect.
     */
    fun onViewClick(sender: View) {
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 each pass a lambda with ToastUtils.scope, null, 0 and 3 to
                // p5.a_2.n; the lambda calls applyModeTwo, suspendingActionOne or
                // suspendingActionTwo respectively.
                p5.a_2.n(ToastUtils.scope, null, 0, { applyModeTwo() }, 3)
            }

            2 -> {
                p5.a_2.n(ToastUtils.scope, null, 0, { suspendingActionTwo() }, 3)
            }

            1 -> {
                p5.a_2.n(ToastUtils.scope, null, 0, { suspendingActionOne() }, 3)
            }

            3 -> {
            }

            4 -> {
                // Kind 4 is the only click branch that acts directly, without handing off a
                // lambda.
                FavoriteSync.setSyncMode(false)
            }

            7 -> {
            }

            8 -> {
            }

            9 -> {
            }

            10 -> {
            }

            11 -> {
            }

            13 -> {
            }

        }
    }

    /**
     * Every branch casts p1 first, so a null or wrongly typed argument throws before any work.
     * Kinds 20, 21, 24–27, 29 and any kind outside 0–29 fall to else, which expects a Map.Entry.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            13 -> {
                onViewClick(p1 as View)
            }

            14 -> {
                onViewClick(p1 as View)
            }

            // Kinds 17 and 19 differ only in the nullability mapClassType picks from kind.
            17 -> {
                (p1 as Class<*>).mapClassType()
            }

            19 -> {
                (p1 as Class<*>).mapClassType()
            }

            18 -> {
                p1 as Class<*>
                // The class is only type-checked; each call returns a new empty map.
                ConcurrentHashMap<Any, Any>()
            }

            12 -> {
                p1 as Intent
                Unit
            }

            7 -> {
                onViewClick(p1 as View)
            }

            8 -> {
                onViewClick(p1 as View)
            }

            9 -> {
                onViewClick(p1 as View)
            }

            10 -> {
                onViewClick(p1 as View)
            }

            11 -> {
                onViewClick(p1 as View)
            }

            23 -> {
                (p1 as Class<*>).toDescriptor()
            }

            22 -> {
                // Kinds 23 and 28 describe the class passed in, while kind 22 takes a Method and
                // describes its return type.
                ReflectClassUtilKt.getDesc((p1 as Method).returnType)
            }

            28 -> {
                (p1 as Class<*>).toDescriptor()
            }

            4 -> {
                onViewClick(p1 as View)
            }

            // Kinds 15 and 16 ignore the exception's contents and return a new
            // MutablePreferences(true).
            15 -> {
                (p1 as CorruptionException).checkProcessName()
            }

            2 -> {
                onViewClick(p1 as View)
            }

            3 -> {
                onViewClick(p1 as View)
            }

            0 -> {
                onViewClick(p1 as View)
            }

            1 -> {
                onViewClick(p1 as View)
            }

            // Kind 5 joins elements with no separator: listOf("a", 1, null) gives "a1null".
            5 -> {
                (p1 as List<*>).toClassiceSeviceProvider()
            }

            16 -> {
                (p1 as CorruptionException).checkProcessName()
            }

            6 -> {
                p1 as Boolean
                Unit
            }

            else -> {
                (p1 as Map.Entry<String?, Any?>).toClassiceSeviceProvider()
            }
        }
    }

    /**
     * Builds a KType with no type arguments or annotations; String::class.java gives String under
     * kind 17 and String? under any other kind.
     */
    fun Class<*>.mapClassType(): p1_2 {
        val classifier = this.kotlin
        val empty = emptyList<Nothing>()
        return when (kind) {
            17 -> classifier.createType(empty, false, empty)
            else -> classifier.createType(empty, true, empty)
        }
    }

    fun Class<*>.toDescriptor(): String {
        return ReflectClassUtilKt.getDesc(this)
    }

    /**
     * Arrays print their contents: entry ("ids", intArrayOf(1, 2)) gives "ids=[1, 2]". A null key
     * prints as null, but a null value throws at value!!.
     */
    private fun Map.Entry<String?, Any?>.toClassiceSeviceProvider(): String {
        return "${key}=${when (val value = value) { is BooleanArray -> value.contentToString(); is CharArray -> value.contentToString(); is ByteArray -> value.contentToString(); is ShortArray -> value.contentToString(); is IntArray -> value.contentToString(); is FloatArray -> value.contentToString(); is LongArray -> value.contentToString(); is DoubleArray -> value.contentToString(); is Array<*> -> value.contentToString(); else -> value!!.toString() }}"
    }

    private fun List<*>.toClassiceSeviceProvider() : String {
        return joinToString(separator = "")
    }

    // Looks up the current process name; the result is not used.
    fun CorruptionException.checkProcessName(): MutablePreferences {
        // Because || short-circuits, Application.getProcessName runs only on API 28 to 32;
        // ProcessUtils is used below 28 or when that call returns null.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 33) {
            android.os.Process.myProcessName()
        } else if (sdk < 28 || Application.getProcessName() == null) {
            ProcessUtils.getMyProcessName()
        }
        // Built the same way on every path, whatever the receiver or lookup.
        return MutablePreferences(true)
    }

}
