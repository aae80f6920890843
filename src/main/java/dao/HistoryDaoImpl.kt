package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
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
}
