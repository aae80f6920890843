/*
 * Writes and reads translation history rows of table h, whose columns a to i hold id, source,
 * translation, four nullable texts, a state and a time. Insert and delete go through Room
 * adapters, each in a transaction. findLatest runs a pooled raw query, and deleteSame runs execSQL
 * on the writable database. Both findLatest and deleteSame act only on rows whose column h, the
 * state, is 0.
 */
package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.util2.HistoryDao
import app.util2.TransRecord

/**
 * TranslateDB's HistoryDao, the translation history (table h). The history screen reads the table
 * and runs the clear statement through database itself.
 */
class HistoryDaoImpl(@JvmField val database: RoomDatabase) : HistoryDao {
    @JvmField
    val deleteAdapter = object : EntityDeletionOrUpdateAdapter<TransRecord>(database) {
        override fun createQuery() = "DELETE FROM `h` WHERE `a` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: TransRecord) =
            statement.bindLong(1, entity.id)
    }

    /** Removes the whole history. */
    @JvmField
    val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "delete from h"
    }

    override fun delete(record: TransRecord) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { deleteAdapter.handle(record) }
    }

    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<TransRecord>(database) {
        // An id of 0 goes in as NULL through nullif; OR ABORT fails the insert on a constraint
        // conflict.
        override fun createQuery() =
            "INSERT OR ABORT INTO `h` (`a`,`b`,`c`,`d`,`e`,`f`,`g`,`h`,`i`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TransRecord) {
            statement.bindLong(1, entity.id)
            // Only columns d to g pass through bindOrNull; bindString throws on a null, so b and c
            // are never stored as NULL.
            statement.bindString(2, entity.bsrc)
            statement.bindString(3, entity.btrans)
            bindOrNull(statement, 4, entity.tag)
            bindOrNull(statement, 5, entity.extra)
            bindOrNull(statement, 6, entity.detail)
            bindOrNull(statement, 7, entity.note)
            statement.bindLong(8, entity.state.toLong())
            statement.bindLong(9, entity.time)
        }
    }

    override fun insert(record: TransRecord): Long {
        database.assertNotSuspendingTransaction()
        return database.runInTransaction<Long> { insertAdapter.insertAndReturnId(record) }
    }

    override fun findLatest(text: String, toLang: String): TransRecord? {
        // Two parameters are reserved in the pooled query. Column e is the one insert fills from
        // extra, and ordering by i descending picks the newest time.
        val query = RoomSQLiteQuery.acquire("select * from h where h = 0 and b = ? and e = ? order by i desc limit 1", 2)
        query.bindString(1, text)
        query.bindString(2, toLang)
        database.assertNotSuspendingTransaction()
        val cursor = androidx.room.util.query(database, query, false, null)
        try {
            // No matching row gives null rather than an empty record.
            if (!cursor.moveToFirst()) return null
            return TransRecord().apply {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("a"))
                bsrc = cursor.getString(cursor.getColumnIndexOrThrow("b"))
                btrans = cursor.getString(cursor.getColumnIndexOrThrow("c"))
                tag = cursor.getString(cursor.getColumnIndexOrThrow("d"))
                extra = cursor.getString(cursor.getColumnIndexOrThrow("e"))
                detail = cursor.getString(cursor.getColumnIndexOrThrow("f"))
                note = cursor.getString(cursor.getColumnIndexOrThrow("g"))
                state = cursor.getInt(cursor.getColumnIndexOrThrow("h"))
                time = cursor.getLong(cursor.getColumnIndexOrThrow("i"))
            }
        } finally {
            // Runs whether mapping succeeds or throws; release hands the query back to Room's
            // pool, so it must not be used after this.
            cursor.close()
            query.release()
        }
    }

    override fun deleteSame(text: String, fromLang: String, toLang: String) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction {
            // Matches d and e, the columns insert fills from tag and extra. Rows with a nonzero
            // state are kept, so a record of state 1 with the same texts survives.
            database.openHelper.writableDatabase.execSQL(
                "delete from h where h = 0 and b = ? and d = ? and e = ?", arrayOf(text, fromLang, toLang)
            )
        }
    }

    private fun bindOrNull(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
