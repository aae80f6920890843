package store

import androidx.room.RoomDatabase
import dao.LanguageDao

/**
 * TranslateDB's LanguageDao. Nothing calls into it, so it holds only its database.
 */
class LanguageDaoImpl(@JvmField val database: RoomDatabase) : LanguageDao
