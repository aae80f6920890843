/*
 * Reads every row of the history table through Room, ordered by column a ascending, into
 * TranslationRecord objects, then hands the whole list to MapItemsJob on the main dispatcher. The
 * query itself runs synchronously on the caller's dispatcher.
 */
package app.chat

import android.database.Cursor
import dao.SettingDao
import app.util2.TranslationRecord
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads history from the database.
 */
suspend fun historyLoader(vm: TranslateViewModel) {
    val dao = vm.historyDaoOf() as SettingDao
    val items: List<TranslationRecord> = run {
        val query: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from c order by a asc", 0)
        val db: RoomDatabase = dao.database
        // Throws if called inside a Room suspending transaction, where a blocking query is not
        // allowed.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = androidx.room.util.query(db, query, false, null)
        try {
            val idxId: Int = getColumnIndexOrThrow(cursor, "a")
            val idxType: Int = getColumnIndexOrThrow(cursor, "b")
            val idxDest: Int = getColumnIndexOrThrow(cursor, "c")
            val idxSrc: Int = getColumnIndexOrThrow(cursor, "d")
            val idxText: Int = getColumnIndexOrThrow(cursor, "e")
            val idxTrans: Int = getColumnIndexOrThrow(cursor, "f")
            // The list is presized to the row count so it does not grow while it is filled.
            val result = ArrayList<TranslationRecord>(cursor.count)
            while (cursor.moveToNext()) {
                val item = TranslationRecord()
                item.id = cursor.getLong(idxId)
                item.type = cursor.getInt(idxType)
                // Column c fills fromLang and column d fills toLang.
                item.fromLang = cursor.getString(idxDest)
                item.toLang = cursor.getString(idxSrc)
                // Only text and translation map SQL NULL to null explicitly.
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
    withContext(Dispatchers.Main) {
        MapItemsJob(vm, items, null).invokeSuspend(Unit)
    }
}
