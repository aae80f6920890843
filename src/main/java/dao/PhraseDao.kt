package dao

/**
 * The conversation messages (table c), TranslateDB.getPhraseDao(). Built as SettingDao of kind 1,
 * whose database and insertion adapter the conversation jobs use.
 */
interface PhraseDao
