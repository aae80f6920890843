package app.util2

/**
 * The translation history (table h), TranslateDB.historyDao(). Built as dao.HistoryDaoImpl, whose
 * database and clear statement the history screen also uses.
 */
interface HistoryDao {
    fun delete(record: TransRecord)
}
