package schema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ai.language.open.translate.db.TranslateDB

/**
 * Creates and opens TranslateDB's schema for Room's open helper. Room itself writes and checks the
 * identity hash (room_master_table). kind tells apart the delegates the build had merged into this
 * class; TranslateDB's is 1, the only one there is here.
 */
class TranslateDbOpenDelegate(
    private val database: TranslateDB,
    version: Int,
    @JvmField val kind: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `r` (`a` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT, `c` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `h` (`a` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT NOT NULL, `c` TEXT NOT NULL, `d` TEXT, `e` TEXT, `f` TEXT, `g` TEXT, `h` INTEGER NOT NULL, `i` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `f` (`a` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT, `c` TEXT, `d` TEXT NOT NULL, `e` TEXT NOT NULL, `f` TEXT, `g` INTEGER NOT NULL, `h` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `c` (`a` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` INTEGER NOT NULL, `c` TEXT NOT NULL, `d` TEXT NOT NULL, `e` TEXT, `f` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `fi` (`a` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `b` TEXT, `c` TEXT, `d` TEXT, `e` INTEGER NOT NULL, `f` INTEGER NOT NULL)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    /** The app's builder adds no Room callbacks, so there is no one to tell. */
    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpen(db)
    }

    companion object {
        /** The tables createAllTables makes. */
        @JvmField
        val TABLES = arrayOf("r", "h", "f", "c", "fi")
    }
}
