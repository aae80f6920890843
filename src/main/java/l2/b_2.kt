/*
 * Holds, without change after construction, a Context, a nullable string b, a
 * SupportSQLiteOpenHelper.Callback and a flag d, with e always false.
 */
package l2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class b_2(context: Context, b: String?, callback: SupportSQLiteOpenHelper.Callback, d: Boolean) {
    @JvmField
    val a: Context = context

    @JvmField
    val b: String? = b

    @JvmField
    val c: SupportSQLiteOpenHelper.Callback = callback

    @JvmField
    val d: Boolean = d

    @JvmField
    val e: Boolean = false
}
