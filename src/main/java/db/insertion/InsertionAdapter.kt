/*
 * Runs inserts through one statement that acquire provides and release takes back in a finally
 * block, so the statement is returned even when binding or execution throws. Subclasses fill the
 * statement for each entity in bindValues, and the insert methods then run it once per entity.
 */
package db.insertion

import builders.LongList
import collections.ListBuilders
import com.bumptech.glide.l_2
import errors.ModelException
import inputs.ImageInput
import vision.text.TextResult
import room.SqlDatabase
import sqlite.SqlStatement
import statements.SharedStatement
import java.util.ArrayList

abstract class InsertionAdapter : SharedStatement {
    constructor(manager: l_2?) : super(manager)

    constructor(database: SqlDatabase, i: Int) : super(database)

    @Throws(ModelException::class)
    abstract fun prepareQuery(input: ImageInput?): TextResult?

    abstract fun bindValues(statement: SqlStatement?, value: Any?)

    /**
     * Calls execute rather than executeInsert, so no row ids are read. An empty iterable still
     * acquires and releases the statement.
     */
    fun <T> insertAll(entities: Iterable<T>) {
        val bind = acquire()
        try {
            for (value in entities) {
                bindValues(bind, value)
                bind.execute()
            }
        } finally {
            release(bind)
        }
    }

    fun <T> insert(value: T) {
        val bind = acquire()
        try {
            bindValues(bind, value)
            bind.executeInsert()
        } finally {
            release(bind)
        }
    }

    fun <T> insertAndReturnId(value: T): Long {
        val bind = acquire()
        try {
            bindValues(bind, value)
            return bind.executeInsert()
        } finally {
            release(bind)
        }
    }

    /**
     * Ids are added in the same order as the entities, and the list passes through
     * ListBuilders.build before it is returned.
     */
    fun <T> insertAndReturnIds(entities: ArrayList<T>): LongList {
        val bind = acquire()
        try {
            val result = LongList()
            for (entity in entities) {
                bindValues(bind, entity)
                result.add(bind.executeInsert())
            }
            return ListBuilders.build(result)
        } finally {
            release(bind)
        }
    }
}
