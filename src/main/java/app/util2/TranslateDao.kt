package app.util2

/**
 * The favourites (table f), TranslateDB.getHistoryDao(). Built as com.google.firebase.messaging.s_2.
 */
interface TranslateDao {
    /** Returns the new row's id. */
    fun insert(item: TranslateRequest): Long

    fun insert(items: List<TranslateRequest>)

    fun delete(item: TranslateRequest)

    /** Writes every column of each item back to the row with its id. */
    fun update(items: List<TranslateRequest>)

    /** Favourites not cleared, newest first. */
    fun getAll(): List<TranslateRequest>

    /** The favourite, not cleared, of this source text and language pair, or null. */
    fun find(text: String?, fromLang: String?, toLang: String?): TranslateRequest?

    /**
     * One page (0-based, pageSize rows) of the favourites the sync sends: collected at or after
     * lastTime, or not given a time yet (-1), cleared ones included.
     */
    fun getNewFavorites(lastTime: Long, pageSize: Long, page: Int): List<TranslateRequest>
}
