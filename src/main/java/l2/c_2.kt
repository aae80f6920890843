package l2

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper.Factory in its shrunk shape: c = create(configuration). */
interface c_2 {
    fun c(configuration: b_2): d_2
}

/** androidx.sqlite's SupportSQLiteOpenHelper. */
typealias d_2 = SupportSQLiteOpenHelper
