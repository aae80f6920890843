package app.chat

import android.database.Cursor
import db.TranslationDao
import app.util2.TranslationRecord
import h2.c0_2
import h2.w_2
import ic.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ye.i_2

/**
 * Loads history from the database.
 */
suspend fun historyLoader(vm: TranslateViewModel) {
    // Rows come back in ascending order of column "a"; the whole list is built before the switch
    // to Main.
    val dao = vm.historyDaoOf() as TranslationDao
    val items: List<TranslationRecord> = run {
        val query: c0_2 = c0_2.a(0, "select * from c order by a asc")
        val db: w_2 = dao.database
        db.b()
        val cursor: Cursor = i_2.G(db, query)
        try {
            val idxId: Int = j_2.F(cursor, "a")
            val idxType: Int = j_2.F(cursor, "b")
            val idxDest: Int = j_2.F(cursor, "c")
            val idxSrc: Int = j_2.F(cursor, "d")
            val idxText: Int = j_2.F(cursor, "e")
            val idxTrans: Int = j_2.F(cursor, "f")
            val result = ArrayList<TranslationRecord>(cursor.count)
            while (cursor.moveToNext()) {
                val item = TranslationRecord()
                item.id = cursor.getLong(idxId)
                item.type = cursor.getInt(idxType)
                item.fromLang = cursor.getString(idxDest)
                item.toLang = cursor.getString(idxSrc)
                // Only text and translation are null-checked; SQL NULL in those columns becomes a
                // null field.
                item.text = if (cursor.isNull(idxText)) null else cursor.getString(idxText)
                item.translation = if (cursor.isNull(idxTrans)) null else cursor.getString(idxTrans)
                result.add(item)
            }
            result
        } finally {
            cursor.close()
            query.release()
        }
    }
    // Mapping runs on Main only after the database read has finished.
    withContext(Dispatchers.Main) {
        mapItemsJob(vm, items)
    }
}
