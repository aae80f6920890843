package dao

/**
 * TranslateDB.getLanguageDao(), built as store.LanguageDaoImpl. No code of the app reads or writes
 * through it.
 */
interface LanguageDao
