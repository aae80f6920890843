package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.util2.PendingEvent
import app.util2.TranslationRecord

/**
 * Two of TranslateDB's DAOs in one class, told apart by kind: 0 is getSettingDao(), the analytics
 * queue (table r, PendingEvent rows); 1 is getPhraseDao(), the conversation (table c,
 * TranslationRecord rows). Callers run the insertion adapter inside their own transaction on
 * database.
 */
class SettingDao(@JvmField val database: RoomDatabase, private val kind: Int) : PhraseDao {
    /**
     * Kind 0 replaces a queued event of the same id, so writing back events that are already
     * queued is allowed; kind 1 likewise replaces the row of a message sent again (retranslated).
     */
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<Any>(database) {
        override fun createQuery() = if (kind == 0) {
            "INSERT OR REPLACE INTO `r` (`a`,`b`,`c`) VALUES (nullif(?, 0),?,?)"
        } else {
            "INSERT OR REPLACE INTO `c` (`a`,`b`,`c`,`d`,`e`,`f`) VALUES (nullif(?, 0),?,?,?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: Any) {
            if (kind == 0) {
                bindEvent(statement, entity as PendingEvent)
            } else {
                val message = entity as TranslationRecord
                statement.bindLong(1, message.id)
                statement.bindLong(2, message.type.toLong())
                statement.bindText(3, message.fromLang)
                statement.bindText(4, message.toLang)
                statement.bindText(5, message.text)
                statement.bindText(6, message.translation)
            }
        }
    }

    /** Kind 0: writes every column of an event back to the row with its id. */
    @JvmField
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<PendingEvent>(database) {
        override fun createQuery() = "UPDATE OR ABORT `r` SET `a` = ?,`b` = ?,`c` = ? WHERE `a` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: PendingEvent) {
            bindEvent(statement, entity)
            statement.bindLong(4, entity.id)
        }
    }

    /**
     * Kind 0: removes the events already handed to an upload (c = 1); waiting ones stay. Kind 1:
     * empties the conversation.
     */
    @JvmField
    val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = if (kind == 0) "delete from r where c = 1" else "delete from c"
    }

    /** Kind 0: the events still waiting for an upload (c = 0). */
    fun getAll(): List<PendingEvent> =
        database.queryRows("select * from r where c = 0") { cursor ->
            PendingEvent().apply {
                id = cursor.longAt("a")
                content = cursor.textAt("b")
                post = cursor.intAt("c")
            }
        }

    /** Kind 0. */
    fun update(events: List<PendingEvent>) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { updateAdapter.handleMultiple(events) }
    }

    private fun bindEvent(statement: SupportSQLiteStatement, event: PendingEvent) {
        statement.bindLong(1, event.id)
        statement.bindText(2, event.content)
        statement.bindLong(3, event.post.toLong())
    }
}
