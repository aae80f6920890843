/*
 * Forwards the URI and position to ModelDownloader.fetchInfo, with the callback wrapped in a
 * TransActionHandler built with 3.
 */
package app.file.translate

import android.net.Uri
import app.analytics.TransActionHandler
import app.translate.FileTypes as ModelDownloader

public suspend fun refreshFileRecords(sendBook: Uri, position: String, startActivity:Function2<Boolean, Long, Any?>):Unit {
    ModelDownloader.fetchInfo(sendBook, position, TransActionHandler(startActivity,3))
}
