package com.ai.language.open.translate.start

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import java.io.File

/**
 * The host's gallery for the runs (a device's media store, which Robolectric lacks): a picture the
 * user picks is served at a content address, as a gallery answers a picker, with the type the system
 * knows from its name, its display name and size, and its bytes.
 */
class HostGallery : ContentProvider() {
    companion object {
        private val files = ArrayList<File>()

        /** The content address under which the gallery serves [file]. */
        fun publish(file: File): Uri {
            Robolectric.setupContentProvider(HostGallery::class.java, "media")
            synchronized(files) { files.add(file) }
            return Uri.parse("content://media/external/images/media/${files.size}")
        }

        private fun fileOf(uri: Uri): File = synchronized(files) { files[uri.lastPathSegment!!.toInt() - 1] }
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileOf(uri).extension)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val file = fileOf(uri)
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            addRow(columns.map { when (it) {
                OpenableColumns.DISPLAY_NAME -> file.name
                OpenableColumns.SIZE -> file.length()
                "mime_type" -> getType(uri)
                "_data" -> file.absolutePath
                else -> null
            } })
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
