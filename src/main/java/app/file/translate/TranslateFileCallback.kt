/*
 * Receives progress, the result and network errors from FileTypes.translate for the file screen.
 * showResult and updateProgress do nothing once the activity is destroyed or FileTypes.isCancelled
 * is set. On success the share page gets the output file's name, icon and size, analytics are
 * logged and that page is shown. On failure an error toast appears and the failed state is shown.
 */
package app.file.translate

import android.accounts.NetworkErrorException
import android.view.View
import androidx.core.content.FileProvider
import app.startup.AdManager
import app.analytics.AnalyticsReporter
import app.translate.AppHelper
import app.translate.FileUtils as FileMetaUtils
import app.translate.FileTypes
import app.translate.ToastUtils as ToastHelper
import app.util2.MiscUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.file.FileTransActivity
import java.io.File

class TranslateFileCallback(
    val activity: FileTransActivity,
) {
    fun showResult(outputFile: String, success: Boolean) {
        if (activity.isActivityDestroyed()) {
            return
        }

        if (FileTypes.isCancelled) {
            return
        }

        if (success) {
            val op = activity.getString(R.string.format_file_result_success, outputFile)
            ToastHelper.show(activity, op)
            activity.filePath = outputFile

            val newUri =
                FileProvider.getUriForFile(activity, "com.ai.language.open.translate.provider", File(outputFile))
            val metadata = FileMetaUtils.getMetadata(activity, newUri)
            // Falls back to the last segment of the content URI when there is no display name; for
            // example …/report.pdf gives report.pdf, and its extension pdf picks the icon.
            val fileName = (metadata["_display_name"] as String?) ?: newUri.toString()
                .substringAfterLast('/')
            val resId = FileTypes.iconResFor(fileName.substringAfterLast('.', ""))
            // A missing size is shown as 0 bytes.
            val size = (metadata["_size"] as String?)?.toLong() ?: 0L
            activity.shareBinding.iconTwo.setImageResource(resId)
            activity.shareBinding.labelText.text = fileName
            activity.shareBinding.valueText.text = MiscUtils.formatByteSize(size)

            AnalyticsReporter.trackEventWithArg("AT_Trans_finish", "file")
            // The interstitial is shown only while the share page is still hidden, that is, before
            // showOnlyPage below makes it visible.
            if (activity.shareBinding.root.visibility != View.VISIBLE) {
                AdManager.showInsertAd(activity, "AT_File_translating_insert")
            }

            AnalyticsReporter.trackEvent("AT_File_trans_trans_sus", null)
            if (activity.guideSampleActive) {
                AnalyticsReporter.trackEventWithArg("AT_File_guide_sample_done", "sus")
                activity.guideSampleActive = false
            }

            // filePath was just set to outputFile, so this runs whenever fileUri is set; the
            // result of getFileUri is asserted non-null.
            val path = activity.filePath
            if (path != null) {
                val uri = activity.fileUri
                if (uri != null) {
                    val fileUri = MiscUtils.getFileUri(File(path))!!
                    val vm = activity.viewModel
                    vm.translateFile(fileUri, uri, callback = FileTransClickListener(activity, 13))
                }
            }

            activity.showOnlyPage(activity.shareBinding)
            val shareB = activity.shareBinding
            activity.filePath?.let { path ->
                shareB.labelText.text =
                    if (com.bumptech.glide.d_2.y(path)) "" else path.substringAfterLast(File.separator)
            }
        } else {
            val op = activity.getString(R.string.got_error)
            ToastHelper.show(activity, op)
            activity.showTransferFailed()
        }
    }

    fun onNetworkError(cause: NetworkErrorException) {
        activity.showTransferFailed()
        // The no-network dialog is offered only when connectivity is actually gone; other network
        // errors just show the failed state.
        if (!AppHelper.isNetworkAvailable(activity.applicationContext)) {
            AppHelper.showDialogOrRun(activity, false, FileTransLazyProvider<Any>(activity, 5))
        }
    }

    fun updateProgress(progress: Int) {
        if (activity.isActivityDestroyed()) {
            return
        }

        if (FileTypes.isCancelled) {
            return
        }

        // A progress of 0 is passed with false as the second argument, and any other value with
        // true.
        activity.updateProgress(progress, progress != 0)
    }
}
