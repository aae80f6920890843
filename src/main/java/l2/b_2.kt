package l2

import android.content.Context
import h2.y_2

/**
 * Holds the constructor values as given; e is always false.
 */
class b_2(context: Context, b: String?, callback: y_2, d: Boolean) {
    @JvmField
    val a: Context = context

    @JvmField
    val b: String? = b

    @JvmField
    val c: y_2 = callback

    @JvmField
    val d: Boolean = d

    @JvmField
    val e: Boolean = false
}
