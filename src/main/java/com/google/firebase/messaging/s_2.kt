/*
 * Keeps favourite translations in table f, whose columns a to h map to a TranslateRequest's id,
 * source and target text, from and to language, uuid, collect time and delete flag. Each write
 * method runs a Room adapter inside its own transaction, and the insert and update adapters share
 * bindColumns for parameters 1 to 8. Column h is a soft-delete mark: getAll and find skip rows
 * with h = 1, while getNewFavorites returns them too, paged in id order.
 */
package com.google.firebase.messaging

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.util2.TranslateDao
import app.util2.TranslateRequest
import dao.bindText
import dao.intAt
import dao.longAt
import dao.queryRows
import dao.textAt

/**
 * TranslateDB's TranslateDao: the favourites, table f (the app's own class, under the name the
 * database and its callers give it).
 */
class s_2(@JvmField val database: RoomDatabase) : TranslateDao {
    @JvmField
    val insertAdapter = object : EntityInsertionAdapter<TranslateRequest>(database) {
        // nullif binds an id of 0 as NULL, so a new entity without an id is not stored with key 0;
        // OR ABORT makes a constraint conflict fail with an exception.
        override fun createQuery() =
            "INSERT OR ABORT INTO `f` (`a`,`b`,`c`,`d`,`e`,`f`,`g`,`h`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TranslateRequest) =
            bindColumns(statement, entity)
    }

    @JvmField
    val deleteAdapter = object : EntityDeletionOrUpdateAdapter<TranslateRequest>(database) {
        override fun createQuery() = "DELETE FROM `f` WHERE `a` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: TranslateRequest) =
            statement.bindLong(1, entity.id)
    }

    @JvmField
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<TranslateRequest>(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `f` SET `a` = ?,`b` = ?,`c` = ?,`d` = ?,`e` = ?,`f` = ?,`g` = ?,`h` = ? WHERE `a` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: TranslateRequest) {
            bindColumns(statement, entity)
            // Parameter 9 feeds the WHERE clause with the same id bound to a at 1, so the key is
            // rewritten to its own value.
            statement.bindLong(9, entity.id)
        }
    }

    /**
     * Clears all favourites: each is marked deleted at the time bound to parameter 1, so the next
     * sync sends the deletion.
     */
    @JvmField
    val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "update f set h = 1, g = ?"
    }

    override fun insert(item: TranslateRequest): Long {
        database.assertNotSuspendingTransaction()
        // insertAndReturnId gives the row id of the inserted row; an exception rolls the
        // transaction back and propagates.
        return database.runInTransaction<Long> { insertAdapter.insertAndReturnId(item) }
    }

    override fun insert(items: List<TranslateRequest>) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { insertAdapter.insert(items) }
    }

    override fun delete(item: TranslateRequest) {
        database.assertNotSuspendingTransaction()
        database.runInTransaction { deleteAdapter.handle(item) }
    }

    override fun update(items: List<TranslateRequest>) {
        database.assertNotSuspendingTransaction()
        // handleMultiple runs the update once per item; an id that matches no row changes nothing.
        database.runInTransaction { updateAdapter.handleMultiple(items) }
    }

    override fun getAll(): List<TranslateRequest> =
        query("select * from f where h = 0 order by a desc")

    /**
     * A null argument binds NULL, and b = NULL never matches in SQL, so any null text or language
     * returns null.
     */
    override fun find(text: String?, fromLang: String?, toLang: String?): TranslateRequest? =
        query("select * from f where b = ? and d = ? and e = ? and h = 0 limit 1", text, fromLang, toLang)
            .firstOrNull()

    /**
     * Rows with h = 1 are included, and rows with g = -1 come back whatever lastTime is. The
     * offset is page times pageSize as a Long: page 2 with a pageSize of 50 skips 100 rows and
     * returns rows 101 to 150 in id order.
     */
    override fun getNewFavorites(lastTime: Long, pageSize: Long, page: Int): List<TranslateRequest> =
        query(
            "select * from f where g >= ? or g = -1 order by a limit ? offset ?",
            lastTime, pageSize, page * pageSize
        )

    /**
     * Builds one new TranslateRequest per row; textAt keeps a NULL column as a null field.
     */
    private fun query(sql: String, vararg args: Any?): List<TranslateRequest> =
        database.queryRows(sql, *args) { cursor ->
            TranslateRequest().apply {
                id = cursor.longAt("a")
                sourceText = cursor.textAt("b")
                targetText = cursor.textAt("c")
                fromLang = cursor.textAt("d")
                toLang = cursor.textAt("e")
                uuid = cursor.textAt("f")
                collectTime = cursor.longAt("g")
                deleteFlag = cursor.intAt("h")
            }
        }

    /**
     * Both insertAdapter and updateAdapter use this, and their statements list a to h in this same
     * order, so reordering either query breaks the other.
     */
    private fun bindColumns(statement: SupportSQLiteStatement, entity: TranslateRequest) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.sourceText)
        statement.bindText(3, entity.targetText)
        statement.bindText(4, entity.fromLang)
        statement.bindText(5, entity.toLang)
        statement.bindText(6, entity.uuid)
        statement.bindLong(7, entity.collectTime)
        statement.bindLong(8, entity.deleteFlag.toLong())
    }
}
