/*
 * Turns a source file's metadata into a FileRecord, inserts it through the view model's
 * repository, copies the returned id onto it and passes it to onComplete on the main dispatcher.
 * The metadata comes from the caller, or is looked up from the source URI when none is passed.
 */
package app.file.translate

import android.app.Application
import android.net.Uri
import dao.FileRecordDaoImpl
import app.translate.FileUtils
import app.util2.FileRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun loadCurrentActiveBook2(fileMetadata:Map<String, String?>?, context: Application, sourceUri: Uri, targetUri: Uri, activity: FileTransViewModel, onComplete: Function1<FileRecord, Unit>):Unit {
    val metadata = fileMetadata ?: FileUtils.getMetadata(context, sourceUri)
    val record = FileRecord().apply {
        setTargetUri(targetUri.toString())
        setDisplayName(metadata["_display_name"] as String?)
        // A missing size becomes 0, while a missing last-modified value leaves that field unset.
        setSize((metadata["_size"] as String?)?.toLong() ?: 0L)
        (metadata["last_modified"] as String?)?.let { setLastModified(it.toLong()) }
        setSourceUri(sourceUri.toString())
    }

    val dataHub = activity.getRepository() as FileRecordDaoImpl

    val fid = dataHub.insertRecord(record)
    record.setId(fid)
    withContext(Dispatchers.Main) {
        onComplete(record)
    }
    return

}
