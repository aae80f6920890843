package app.util2

/**
 * The translation history (table h), TranslateDB.historyDao(). Built as dao.HistoryDaoImpl, whose
 * database and clear statement the history screen also uses.
 */
interface HistoryDao {
    fun delete(record: TransRecord)

    /** Adds a record (state 0, listed) and returns its id. */
    fun insert(record: TransRecord): Long

    /** The newest listed record of this source text translated into toLang, or null. */
    fun findLatest(text: String, toLang: String): TransRecord?

    /** Removes the listed records of this text and language pair. */
    fun deleteSame(text: String, fromLang: String, toLang: String)
}
