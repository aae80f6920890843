/*
 * Reads every row of table fi through a raw Room query, newest id first, and maps columns a to f
 * onto FileRecord fields. Each record is wrapped in a FileItemWrapper, and the wrappers are sorted
 * by the chosen FileSortOrder and direction. The sorted list is posted to the view model's
 * resultLiveData on the main dispatcher. The cursor and statement are released in finally, even
 * when reading fails.
 */
package app.file.translate

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import dao.FileRecordDaoImpl
import sort.ComparatorSwitch
import app.util2.FileRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun refreshFileRecords3(filePathObj: FileTransViewModel, activity: FileSortOrder, runnable: Boolean):Unit {
    val sortType = activity
    val isSortDown = runnable
    val repo = filePathObj.getRepository() as FileRecordDaoImpl

    val sortSql = "select * from fi order by a desc"
    val statement = RoomSQLiteQuery.acquire(sortSql, 0)
    val readCursorProvider =  repo.database
    // This throws if called inside a suspending Room transaction, because the query below blocks
    // the current thread.
    readCursorProvider.assertNotSuspendingTransaction()
    val cursor = readCursorProvider.query(statement)

    val rawList = mutableListOf<FileRecord>()

    try {
        // All indexes are looked up before the loop, so a missing column fails once, before any
        // row is read.
        val idIdx = getColumnIndexOrThrow(cursor, "a")
        val sourceUriIdx = getColumnIndexOrThrow(cursor, "b")
        val targetUriIdx = getColumnIndexOrThrow(cursor, "c")
        val displayNameIdx = getColumnIndexOrThrow(cursor, "d")
        val sizeIdx = getColumnIndexOrThrow(cursor, "e")
        val lastModIdx = getColumnIndexOrThrow(cursor, "f")

        while (cursor.moveToNext()) {
            rawList.add(
                FileRecord().apply {
                    setId(cursor.getLong(idIdx))

                    // The text columns may hold null, and null is kept as null.
                    setSourceUri(
                        if (cursor.isNull(sourceUriIdx)) null else cursor.getString(sourceUriIdx)
                    )
                    setTargetUri(
                        if (cursor.isNull(targetUriIdx)) null else cursor.getString(targetUriIdx)
                    )
                    setDisplayName(
                        if (cursor.isNull(displayNameIdx)) null else cursor.getString(displayNameIdx)
                    )
                    // Size and last-modified are read as longs without a null check.
                    setSize(cursor.getLong(sizeIdx))
                    setLastModified(cursor.getLong(lastModIdx))
                },
            )
        }
    } finally {
        // 释放游标和 Statement
        cursor.close()
        statement.release()
    }

    // 把 rawList 里的每一个元素包进 FileItemWrapper 中
    val items = rawList.map { record ->
        FileItemWrapper(record)
    }.toMutableList()

    // Each order maps to one ComparatorSwitch argument per direction. For example, TIME uses 7
    // when isSortDown is true and 3 when it is false. sortedWith is stable, so equal items keep
    // the query's id-descending order.
    val sortedItems = when (sortType) {
        FileSortOrder.TIME -> {
            if (isSortDown) {
                items.sortedWith(ComparatorSwitch(7))
            } else {
                items.sortedWith(ComparatorSwitch(3))
            }
        }

        FileSortOrder.SIZE -> {
            if (isSortDown) {
                items.sortedWith(ComparatorSwitch(8))
            } else {
                items.sortedWith(ComparatorSwitch(4))
            }
        }
        FileSortOrder.TYPE -> {
            if (isSortDown) {
                items.sortedWith(ComparatorSwitch(9))
                } else {
                items.sortedWith(ComparatorSwitch(5))
            }
        }
        FileSortOrder.NAME -> {
            if (isSortDown) {
                items.sortedWith(ComparatorSwitch(10))
            } else {
                items.sortedWith(ComparatorSwitch(6))
            }
        }
    }.toMutableList()
    // 切回主线程更新列表
    withContext(Dispatchers.Main) {

        filePathObj.resultLiveData.value = sortedItems
    }
}
