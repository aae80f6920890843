package app.util2

/**
 * The translated documents (table fi), TranslateDB.getFavoriteDao(). The file screen's jobs work on
 * its implementation, dao.FileRecordDaoImpl.
 */
interface FileRecordDao
