package dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Runs sql with args bound as parameters (null, String, or a number as long) and reads each row.
 * The cursor is closed and the query released even if reading throws.
 */
internal fun <T> RoomDatabase.queryRows(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> {
    val statement = RoomSQLiteQuery.acquire(sql, args.size)
    args.forEachIndexed { i, arg ->
        when (arg) {
            null -> statement.bindNull(i + 1)
            is String -> statement.bindString(i + 1, arg)
            else -> statement.bindLong(i + 1, (arg as Number).toLong())
        }
    }
    assertNotSuspendingTransaction()
    val cursor = query(this, statement, false, null)
    try {
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) {
            rows.add(read(cursor))
        }
        return rows
    } finally {
        cursor.close()
        statement.release()
    }
}

internal fun Cursor.longAt(column: String): Long = getLong(getColumnIndexOrThrow(this, column))

internal fun Cursor.intAt(column: String): Int = getInt(getColumnIndexOrThrow(this, column))

internal fun Cursor.textAt(column: String): String? {
    val index = getColumnIndexOrThrow(this, column)
    return if (isNull(index)) null else getString(index)
}

internal fun SupportSQLiteStatement.bindText(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindString(index, value)
