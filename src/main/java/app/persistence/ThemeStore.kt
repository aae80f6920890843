package app.persistence

import android.database.Cursor

/** Store helpers: run a step on a cursor and close it. */
object ThemeStore {
    @JvmStatic
    fun withCursor(cursor: Cursor, function: StoreFunction): Any? {
        try {
            return function.apply(cursor)
        } finally {
            cursor.close()
        }
    }
}
