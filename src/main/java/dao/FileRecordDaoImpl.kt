package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.util2.FileRecord
import app.util2.FileRecordDao

/**
 * TranslateDB's FileRecordDao, the translated documents (table fi). The file list job queries
 * database itself.
 */
class FileRecordDaoImpl(@JvmField val database: RoomDatabase) : FileRecordDao {
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<FileRecord>(database) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `fi` (`a`,`b`,`c`,`d`,`e`,`f`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FileRecord) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.sourceUri)
            statement.bindText(3, entity.targetUri)
            statement.bindText(4, entity.displayName)
            statement.bindLong(5, entity.size)
            statement.bindLong(6, entity.lastModified)
        }
    }

    /** Returns the new row's id; the insert is committed before it returns. */
    fun insertRecord(record: FileRecord): Long {
        database.assertNotSuspendingTransaction()
        return database.runInTransaction<Long> { insertAdapter.insertAndReturnId(record) }
    }
}
