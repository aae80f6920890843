package com.ai.language.open.translate.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util2.FileRecordDao
import app.util2.HistoryDao
import dao.LanguageDao
import dao.PhraseDao
import dao.SettingDao
import app.util2.TranslateDao

@Database(version = 1)
abstract class TranslateDB : RoomDatabase() {

    abstract fun getSettingDao(): SettingDao
    abstract fun getLanguageDao(): LanguageDao
    abstract fun getHistoryDao(): TranslateDao
    abstract fun getPhraseDao(): PhraseDao
    abstract fun getFavoriteDao(): FileRecordDao
    abstract fun historyDao(): HistoryDao

    /**
     * What Room's open delegate does when the file opens. The delegate (TranslateDbOpenDelegate)
     * is not a subclass, so it calls this.
     */
    fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        /**
         * Volatile so an instance published by one thread is seen fully by others.
         */
        @Volatile
        @JvmField
        var instance: TranslateDB? = null

        /**
         * The database AppHelper.database builds (translate.db) once and keeps in [instance].
         */
        @JvmStatic
        fun getInstance(): TranslateDB = app.translate.AppHelper.DATABASE.database
    }
}
