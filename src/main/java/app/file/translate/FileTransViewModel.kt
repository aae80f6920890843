/*
 * Holds a results LiveData for the file-translation screen and starts background jobs that
 * translate files, query file info, sort records and delete records. Each job passes its
 * arguments, and for most this view model, to a top-level helper. Translate, sort and delete run
 * in the application-wide scope, so they outlive this view model. The file query runs in
 * viewModelScope on the IO dispatcher and is cancelled when the view model is cleared.
 */
package app.file.translate

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.FileRecord
import app.util2.FileRecordDao
import app.translate.ToastUtils
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.db.TranslateDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileTransViewModel : ViewModel() {
  /**
   * Starts as an empty list. Its type is Any, so observers must check what they receive. The field
   * and getResultLiveData expose the same instance.
   */
  @JvmField
  val resultLiveData = MutableLiveData<Any>(emptyList<Any>())

  /**
   * Each call fetches the DAO from the database singleton again. No reference is cached here.
   */
  fun getRepository(): FileRecordDao = TranslateDB.getInstance()
      .getFavoriteDao()

  fun getResultLiveData(): MutableLiveData<Any> = resultLiveData

  fun translateFile(
    uri: Uri,
    sourceUri: Uri,
    fileInfo: Map<String, String>? = null,
    callback: (FileRecord) -> Unit,
  ) {
    val application = BaseApplication.getApp()
    // Uses the application scope, not viewModelScope, so the translation keeps running after the
    // screen is gone and the callback can still fire.
    ToastUtils.appScope.launch(
      block = { loadCurrentActiveBook2(fileInfo, application, uri, sourceUri, this@FileTransViewModel, callback) },
    )
  }

  fun queryFileInfo(
    uri: Uri,
    type: String,
    onSuccess: (Boolean, Long) -> Any?,
  ) {
      // Only this query is tied to the view model's lifetime. It runs on the IO dispatcher, so
      // onSuccess is called off the main thread.
      viewModelScope.launch(
          context = Dispatchers.IO,
          block = { refreshFileRecords(uri, type, onSuccess) },
      )
  }

  fun sortFiles(
    sortType: FileSortOrder,
    isReverse: Boolean,
  ) {
      ToastUtils.appScope.launch(
          block = { refreshFileRecords3(this@FileTransViewModel, sortType, isReverse) },
      )
  }

  fun deleteRecord(data: FileRecord) {
      ToastUtils.appScope.launch(
          block = { deleteFileRecord(this@FileTransViewModel, data) },
      )
  }

  companion object {
      /**
       * Five bundled sample documents, one for each of docx, xlsx, pptx, txt and csv, addressed as
       * asset URIs.
       */
      private val sampleFiles =
        listOf(
          "file://android_asset/sample/Sample.docx",
          "file://android_asset/sample/Sample.xlsx",
          "file://android_asset/sample/Sample.pptx",
          "file://android_asset/sample/Sample.txt",
          "file://android_asset/sample/Sample.csv",
        )

      fun getSampleFiles() = sampleFiles
  }
}
