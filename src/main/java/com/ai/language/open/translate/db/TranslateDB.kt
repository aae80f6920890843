package com.ai.language.open.translate.db

import androidx.room.Database
import app.util2.FileRecordDao
import dao.LanguageDao
import dao.PhraseDao
import dao.SettingDao
import app.util2.TranslateDao
import h2.w_2

@Database(version = 1)
abstract class TranslateDB : w_2() {

    abstract fun getSettingDao(): SettingDao
    abstract fun getLanguageDao(): LanguageDao
    abstract fun getHistoryDao(): TranslateDao
    abstract fun getPhraseDao(): PhraseDao
    abstract fun getFavoriteDao(): FileRecordDao

    companion object {
        /**
         * Volatile so an instance published by one thread is seen fully by others.
         */
        @Volatile
        var instance: TranslateDB? = null
    }
}
