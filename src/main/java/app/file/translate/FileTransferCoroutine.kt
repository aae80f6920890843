package app.file.translate

import android.net.Uri
import app.analytics.TransActionHandler
import app.model.ModelDownloader

public suspend fun refreshFileRecords(sendBook: Uri, position: String, startActivity:Function2<Int, Int, Unit?>):Unit {
    // startActivity is wrapped in a TransActionHandler with kind 3 for this download.
    ModelDownloader.download(sendBook, position, TransActionHandler(startActivity,3))
}
