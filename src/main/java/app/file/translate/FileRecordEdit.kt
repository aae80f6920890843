package app.file.translate

import android.net.Uri
import app.translate.FileTypes
import app.util2.FileRecord
import app.util2.MiscUtils
import dao.FileRecordDaoImpl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a recent document: its row in table fi and its translated file; the shown list drops it.
 */
suspend fun deleteFileRecord(viewModel: FileTransViewModel, record: FileRecord) {
    val repo = viewModel.getRepository() as FileRecordDaoImpl
    repo.database.openHelper.writableDatabase.execSQL("delete from fi where a = ?", arrayOf<Any>(record.id))
    translatedFile(record)?.delete()
    withContext(Dispatchers.Main) {
        val shown = viewModel.resultLiveData.value as? List<*> ?: return@withContext
        viewModel.resultLiveData.value = shown.filter { (it as? FileItemWrapper)?.entity?.id != record.id }
    }
}

/**
 * Renames a recent document's translated file to newName (its extension kept) and stores the new
 * name and path; false when the file can't be renamed.
 */
suspend fun renameFileRecord(viewModel: FileTransViewModel, record: FileRecord, newName: String): Boolean {
    val file = translatedFile(record) ?: return false
    val target = File(file.parentFile, if (file.extension.isEmpty()) newName else "$newName.${file.extension}")
    if (target.parentFile != file.parentFile || target.exists() || !file.renameTo(target)) return false
    record.sourceUri = (MiscUtils.getFileUri(target) ?: Uri.fromFile(target)).toString()
    record.displayName = target.name
    val repo = viewModel.getRepository() as FileRecordDaoImpl
    repo.database.openHelper.writableDatabase.execSQL(
        "update fi set b = ?, d = ? where a = ?",
        arrayOf<Any>(record.sourceUri, target.name, record.id),
    )
    return true
}

/** The translated file of a record: its uri (a FileProvider uri) names a file in the output folder. */
fun translatedFile(record: FileRecord): File? {
    val name = record.sourceUri?.let { Uri.parse(it).lastPathSegment } ?: return null
    return File(FileTypes.outputDir(), name).takeIf { it.isFile }
}
