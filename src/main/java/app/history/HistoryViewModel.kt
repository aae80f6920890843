/*
 * Keeps the history list for the history screen and changes it in response to user actions.
 * `loadHistory` runs a raw Room query on `historyDao()` and reads each cursor row into a
 * `TransRecord`. It then fetches all favourites from `getHistoryDao()` and, on the main thread,
 * wraps each record in a `HistoryItem` whose `liveData` is set to the matching favourite.
 * `clearHistory`, `deleteItem` and `toggleFavorite` change the database in a coroutine on
 * `ToastUtils.scope`. Each then switches to `Dispatchers.Main` to update `historyLiveData` or an
 * item's `liveData`, so those changes do not require another load.
 */
package app.history

import androidx.lifecycle.ViewModel as c1_2
import androidx.lifecycle.MutableLiveData as f0_2
import app.translate.ToastUtils
import app.util2.HistoryDao
import app.util2.TransRecord
import app.util2.TranslateRequest
import com.ai.language.open.translate.db.TranslateDB
import androidx.room.util.getColumnIndexOrThrow
import dao.HistoryDaoImpl
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 历史记录页面 ViewModel
 *
 * - 在协程中获取历史记录、收藏记录
 * - 将它们包装成 HistoryItem 写入 LiveData 供 UI 层观察
 * - 处理删除单项、清空全部与切换收藏
 */
class HistoryViewModel : c1_2() {

    /** 历史记录 LiveData */
    private val historyLiveData = f0_2<List<HistoryItem>>()

    /**
     * Exposes the mutable LiveData itself, so the UI observes the same instance that every method
     * here writes to.
     */
    fun getHistoryLiveData(): f0_2<List<HistoryItem>> = historyLiveData

    private fun getDao(): HistoryDao = TranslateDB.getInstance().historyDao()

    /**
     * 加载历史记录
     *
     * 在协程中查询历史记录与收藏记录，然后在主线程为每条记录匹配收藏并更新 LiveData
     */
    fun loadHistory() {
        // Database work runs inside this coroutine, and all LiveData writes are moved to the main
        // thread with `withContext`.
        ToastUtils.scope.launch {
            val historyDao = TranslateDB.getInstance().historyDao() as HistoryDaoImpl
            // Selects rows whose column `h` is 0, newest first by column `i`; the query has no
            // bind arguments, so the count is 0.
            val query = RoomSQLiteQuery.acquire("select * from h where h = 0 order by i desc", 0)
            // Room check that the calling thread is not inside a suspending transaction before it
            // runs a blocking query.
            historyDao.database.assertNotSuspendingTransaction()
            val cursor = androidx.room.util.query(historyDao.database, query, false, null)
            val records = try {
                val idIndex = getColumnIndexOrThrow(cursor, "a")
                val srcIndex = getColumnIndexOrThrow(cursor, "b")
                val transIndex = getColumnIndexOrThrow(cursor, "c")
                val tagIndex = getColumnIndexOrThrow(cursor, "d")
                val extraIndex = getColumnIndexOrThrow(cursor, "e")
                val detailIndex = getColumnIndexOrThrow(cursor, "f")
                val noteIndex = getColumnIndexOrThrow(cursor, "g")
                val stateIndex = getColumnIndexOrThrow(cursor, "h")
                val timeIndex = getColumnIndexOrThrow(cursor, "i")
                // The list is sized from the cursor's row count, so it holds every row without
                // growing.
                val list = ArrayList<TransRecord>(cursor.count)
                while (cursor.moveToNext()) {
                    val rec = TransRecord()
                    rec.id = cursor.getLong(idIndex)
                    val src = if (cursor.isNull(srcIndex)) null else cursor.getString(srcIndex)
                    // Columns `b` and `c` must be non-null; a null value throws
                    // `NullPointerException` and ends this coroutine before the LiveData is
                    // updated.
                    rec.bsrc = src!!
                    val trans = if (cursor.isNull(transIndex)) null else cursor.getString(transIndex)
                    rec.btrans = trans!!
                    rec.tag = if (cursor.isNull(tagIndex)) null else cursor.getString(tagIndex)
                    rec.extra = if (cursor.isNull(extraIndex)) null else cursor.getString(extraIndex)
                    rec.detail = if (cursor.isNull(detailIndex)) null else cursor.getString(detailIndex)
                    rec.note = if (cursor.isNull(noteIndex)) null else cursor.getString(noteIndex)
                    rec.state = cursor.getInt(stateIndex)
                    rec.time = cursor.getLong(timeIndex)
                    list.add(rec)
                }
                list
            } finally {
                // Runs even if a column lookup throws, so the cursor is closed and the pooled
                // query is given back in every case.
                cursor.close()
                query.release()
            }
            // Favourites are `TranslateRequest` rows from a second DAO; they are matched to
            // history records below.
            val favorites = TranslateDB.getInstance().getHistoryDao().getAll()

            withContext(Dispatchers.Main) {
                val items = records.map { rec ->
                    HistoryItem(rec).also {
                        // A record's favourite is the first one whose `fromLang`, `sourceText` and
                        // `targetText` equal the record's `tag`, `bsrc` and `btrans`; if none
                        // match, the value is null. For example, a record (tag `en`, `hello`,
                        // `hola`) matches only a favourite with those same three values.
                        it.liveData.setValue(favorites.find { fav ->
                            fav.fromLang == rec.tag && fav.sourceText == rec.bsrc && fav.targetText == rec.btrans
                        })
                    }
                }
                historyLiveData.setValue(items)
            }
        }
    }

    /** 清空全部历史记录 */
    fun clearHistory() {
        ToastUtils.scope.launch {
            val historyDao = getDao() as HistoryDaoImpl
            historyDao.database.assertNotSuspendingTransaction()
            // The pooled clear statement runs inside a transaction; the `finally` block ends the
            // transaction and releases the statement even if execution fails.
            val statement = historyDao.clearStatement.acquire()
            historyDao.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                historyDao.database.setTransactionSuccessful()
            } finally {
                historyDao.database.endTransaction()
                historyDao.clearStatement.release(statement)
            }
            withContext(Dispatchers.Main) {
                // The list is emptied in memory rather than reloaded, because the table was just
                // cleared.
                historyLiveData.setValue(emptyList())
            }
        }
    }

    /** 删除某条记录 */
    fun deleteItem(item: HistoryItem?) {
        // A null item is ignored, so the click listener may pass whatever the holder returns.
        if (item == null) return
        ToastUtils.scope.launch {
            getDao().delete(item.entity)
            withContext(Dispatchers.Main) {
                // Removes the item from the current list without querying again; if the LiveData
                // has no value yet, the result of `filter` is null and null is set.
                historyLiveData.setValue(historyLiveData.getValue()?.filter { it != item })
            }
        }
    }
    /**
     * 切换收藏状态
     *
     * - 如果条目已收藏，则删除收藏
     * - 如果尚未收藏，则插入新的收藏记录并回写 id
     */
    fun toggleFavorite(item: HistoryItem?) {
        if (item == null) return
        ToastUtils.scope.launch {
            val dao = TranslateDB.getInstance().getHistoryDao()
            // The favourite state is read from the item's `liveData`, which `loadHistory` or an
            // earlier toggle filled in.
            val favorited = item.liveData.getValue() != null
            // With no favourite yet, a new request is built from the record: `bsrc` becomes
            // `sourceText`, `btrans` becomes `targetText`, `tag` becomes `fromLang` and `extra`
            // becomes `toLang`. These are the same fields `loadHistory` uses for matching.
            val translateHistory = item.liveData.getValue() ?: TranslateRequest().also { fav ->
                val record = item.entity
                fav.sourceText = record.bsrc
                fav.targetText = record.btrans
                fav.fromLang = record.tag
                fav.toLang = record.extra
            }
            if (favorited) {
                dao.delete(translateHistory)                // 删除收藏
                withContext(Dispatchers.Main) { item.liveData.setValue(null) }
            } else {
                // The row id returned by `insert` is written back, so the object kept in
                // `liveData` carries the stored id for a later delete.
                translateHistory.id = dao.insert(translateHistory)  // 插入收藏并回写 id
                withContext(Dispatchers.Main) { item.liveData.setValue(translateHistory) }
            }
        }
    }

}
