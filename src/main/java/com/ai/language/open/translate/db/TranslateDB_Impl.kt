package com.ai.language.open.translate.db

import com.google.firebase.messaging.s_2
import app.util2.FileRecordDao
import dao.LanguageDao
import app.util2.MiscUtils
import dao.PhraseDao
import dao.SettingDao
import app.util2.TranslateDao
import app.data.DataHub
import h2.a0_2
import h2.c_2
import h2.k_2
import i2.a_2
import app.sqlite.b_2
import app.sqlite.d_2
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
    var _favoriteDao: DataHub? = null

    override fun d(): k_2 = k_2(
        this,
        hashMapOf(),
        hashMapOf(),
        "r", "h", "f", "c", "fi", "d"
    )

    override fun e(config: c_2): d_2 {
        val callback = a0_2(config, TranslateDbOpenDelegate(this, 1, 1), "6e39b24bb63233933985d53c51ec9b67", "6695da4544bbf837befd2aac73a3444f")
        val sqliteConfig = b_2(config.a, config.b, callback, false)
        return config.c.c(sqliteConfig)
    }

    override fun f(spec: LinkedHashMap<*, *>): List<a_2> = emptyList()

    override fun h(): Set<Class<out Any>> = hashSetOf()

    override fun i(): Map<Class<*>, List<Class<*>>> = hashMapOf(
        SettingDao::class.java to emptyList<Class<*>>(),
        LanguageDao::class.java to emptyList<Class<*>>(),
        MiscUtils::class.java to emptyList<Class<*>>(),
        TranslateDao::class.java to emptyList<Class<*>>(),
        PhraseDao::class.java to emptyList<Class<*>>(),
        FileRecordDao::class.java to emptyList<Class<*>>()
    )

    /**
     * This is double-checked locking on the volatile fields. Each DAO is created at most once per
     * database, and the lock is only taken while the field is still null.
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
        // The phrase DAO uses the same class as the setting DAO, created with argument 1 instead
        // of 0. It is cached separately.
        _phraseDao ?: SettingDao(this, 1).also { _phraseDao = it }
    }

    override fun getFavoriteDao(): FileRecordDao = _favoriteDao ?: synchronized(this) {
        _favoriteDao ?: DataHub(this, 5).also { _favoriteDao = it }
    }

}
