/*
 * Concrete Room database behind TranslateDB. createOpenHelper hands RoomOpenHelper the
 * TranslateDbOpenDelegate and opens the file through the configured SQLiteOpenHelper factory, and
 * createInvalidationTracker lists the six watched tables. Each DAO getter builds its DAO lazily
 * under a lock on this database and keeps it in a @Volatile field, so later calls skip the lock.
 */
package com.ai.language.open.translate.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.firebase.messaging.s_2
import app.util2.FileRecordDao
import dao.LanguageDao
import app.util2.HistoryDao
import dao.PhraseDao
import dao.SettingDao
import app.util2.TranslateDao
import dao.FileRecordDaoImpl
import dao.HistoryDaoImpl
import schema.TranslateDbOpenDelegate
import store.LanguageDaoImpl

class TranslateDB_Impl : TranslateDB() {
    @Volatile
    var _settingDao: SettingDao? = null

    @Volatile
    var _languageDao: LanguageDaoImpl? = null

    @Volatile
    var _TranslateDAO: s_2? = null

    @Volatile
    var _phraseDao: SettingDao? = null

    @Volatile
    var _favoriteDao: FileRecordDaoImpl? = null

    @Volatile
    var _historyDao: HistoryDaoImpl? = null

    /**
     * Six tables are watched for change notifications, with empty shadow-table and view maps.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        hashMapOf(),
        hashMapOf(),
        "r", "h", "f", "c", "fi", "d"
    )

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, TranslateDbOpenDelegate(this, 1, 1), "6e39b24bb63233933985d53c51ec9b67", "6695da4544bbf837befd2aac73a3444f")
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, callback, false)
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    override fun getAutoMigrations(spec: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = hashSetOf()

    /**
     * Each DAO interface maps to an empty list, so none of them declares a required type
     * converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = hashMapOf(
        SettingDao::class.java to emptyList<Class<*>>(),
        LanguageDao::class.java to emptyList<Class<*>>(),
        HistoryDao::class.java to emptyList<Class<*>>(),
        TranslateDao::class.java to emptyList<Class<*>>(),
        PhraseDao::class.java to emptyList<Class<*>>(),
        FileRecordDao::class.java to emptyList<Class<*>>()
    )

    /**
     * Double-checked locking: the unlocked read returns a DAO already published through the
     * volatile field, and the second read inside synchronized keeps two racing threads from each
     * building one.
     */
    override fun getSettingDao(): SettingDao = _settingDao ?: synchronized(this) {
        _settingDao ?: SettingDao(this, 0).also { _settingDao = it }
    }

    override fun getLanguageDao(): LanguageDao = _languageDao ?: synchronized(this) {
        _languageDao ?: LanguageDaoImpl(this).also { _languageDao = it }
    }

    override fun getHistoryDao(): TranslateDao = _TranslateDAO ?: synchronized(this) {
        _TranslateDAO ?: s_2(this).also { _TranslateDAO = it }
    }

    override fun getPhraseDao(): PhraseDao = _phraseDao ?: synchronized(this) {
        _phraseDao ?: SettingDao(this, 1).also { _phraseDao = it }
    }

    override fun getFavoriteDao(): FileRecordDao = _favoriteDao ?: synchronized(this) {
        _favoriteDao ?: FileRecordDaoImpl(this).also { _favoriteDao = it }
    }

    override fun historyDao(): HistoryDao = _historyDao ?: synchronized(this) {
        _historyDao ?: HistoryDaoImpl(this).also { _historyDao = it }
    }

    /**
     * assertNotMainThread rejects calls made on the main thread. All DELETEs over
     * TranslateDbOpenDelegate.TABLES run in one transaction, so if any of them throws,
     * endTransaction in finally rolls back every table instead of leaving some emptied.
     */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            for (table in TranslateDbOpenDelegate.TABLES) {
                db.execSQL("DELETE FROM `$table`")
            }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

}
