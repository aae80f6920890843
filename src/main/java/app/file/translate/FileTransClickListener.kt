/*
 * Dispatches every action of the file-translation screen through one class keyed by an index fixed
 * at construction. invoke casts its argument to a FileRecord for index 13 and to a View for all
 * others, then onClick runs the branch for that index against the activity. Branches change
 * language settings, track analytics, preview, share, rename, cancel or pick files, and check
 * storage permission. Several indexes share behaviour and differ only in the analytics argument
 * they send.
 */
package app.file.translate

import android.os.Build
import android.view.View
import app.analytics.AnalyticsReporter
import app.util2.FileRecord
import app.json.JsonCodec
import app.permission.PermissionCallbacks
import app.translate.FileSettings
import app.translate.FileTypes
import app.translate.FileUtils
import app.translate.PrefStore
import app.translate.StoragePermissionRequest
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.file.FileTransActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.hjq.permissions.XXPermissions
import java.io.File
import java.util.LinkedList

class FileTransClickListener(
  val activity: FileTransActivity,
  val index: Int,
) : Function1<Any, Unit> {
  /**
   * A value of the wrong type for the index fails at the cast with a ClassCastException.
   */
  override fun invoke(value: Any) {
    when (index) {
      // Index 13 only stores the record on the activity. If it reached onClick, it would fall into
      // the else branch.
      13 -> {
        activity.fileHelper = value as FileRecord
      }

      else -> {
        onClick(value as View)
      }
    }
  }

  fun onClick(view: View) {
    val ac = activity

    when (index) {
      0 -> {
        ac.removeGuideView()
      }

      1 -> {
        ac.onBackPressed()
      }

      2 -> {
        ac.onBackPressed()
      }

      3 -> {
        LanguageSelectActivity.start(ac, true)
      }

      4 -> {
        LanguageSelectActivity.start(ac, false)
      }

      // The old source is kept in a local first, because changeSourceLanguage overwrites it before
      // the target is set.
      5 -> {
        // Swap source and target language
        val sourceLanguage = FileSettings.sourceLanguage
        FileSettings.changeSourceLanguage(FileSettings.targetLanguage)
        FileSettings.changeTargetLanguage(sourceLanguage)
        ac.updateFileInfo()
        // Reads the stored JSON list of recent source languages. If none is stored, it builds a
        // one-element bracketed string from the new source. A parse failure or a null list, which
        // throws at !!, is caught and only printed, so the recent list is left unchanged.
        val sourceUri =
          PrefStore.getString("vAUtlthXXk", null)
            ?: "[${FileSettings.sourceLanguage}]"
        try {
          val sourceList = JsonCodec.instance().fromJson(sourceUri, SourceListTypeToken().type) as LinkedList<String>?
          FileSettings.saveRecentLanguages(sourceList!!, FileSettings.sourceLanguage, true)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        // Same steps as above for the target list, under its own key and token.
        val targetUri =
          PrefStore.getString("QQcttMsFeq", null)
            ?: "[${FileSettings.targetLanguage}]"
        try {
          val targetList = JsonCodec.instance().fromJson(targetUri, TargetListTypeToken().type) as LinkedList<String>?
          FileSettings.saveRecentLanguages(targetList!!, FileSettings.targetLanguage, false)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      6 -> {
        AnalyticsReporter.trackEventWithArg("AT_File_trans_preview", "button")
        ac.openFileWithViewer()
      }

      7 -> {
        AnalyticsReporter.trackEventWithArg("AT_File_trans_preview", "icon")
        ac.openFileWithViewer()
      }

      8 -> {
        // 取消按钮点击逻辑：重置进度状态，停止翻译
        FileTypes.isCancelled = true
        AnalyticsReporter.trackEvent("AT_File_trans_trans_stop", null)
        // Cancelling returns the screen to the pick page. The progress bar is then reset to zero
        // without animation, so the next run starts from empty.
        val pickVisibleView = ac.pickBinding
        ac.showOnlyPage(pickVisibleView)

        ac.processBinding.progressIndicator.setProgress(0, false)
      }

      9 -> {
        AnalyticsReporter.trackEvent("AT_File_trans_trans_share", null)
        // Nothing happens when no URI is set. If building or starting the share intent throws, a
        // toast is shown instead.
        ac.fileUri?.let { uri ->
          try {
            val shareIntent = FileUtils.createShareIntent(ac, uri)
            ac.startActivity(shareIntent)
          } catch (e: Exception) {
            ToastUtils.showToastRes(ac, R.string.share_fail)
            e.printStackTrace()
          }
        }
      }

      10 -> {
        ac.filePath?.let { path ->
          val originalFile = File(path)
          AnalyticsReporter.trackEvent("AT_File_trans_trans_rename", null)
          // Renaming is offered only when the path names an existing regular file. Directories and
          // missing paths do nothing beyond the analytics event.
          if (originalFile.isFile) {
            val originalFileName = originalFile.nameWithoutExtension
            val extension = originalFile.extension

            // The dialog is prefilled with the name without its extension, and the extension is
            // added back. For example, report.docx prefilled as report and confirmed as final
            // becomes final.docx in the same folder.
            TextInputDialogFragment()
              .apply {
                initialText = originalFileName
                onConfirm = { newName ->
                  val parentDir = originalFile.parentFile
                  val safeExtension = extension.removePrefix(".")
                  val newFile =
                    if (safeExtension.isEmpty()) {
                      File(parentDir, newName)
                    } else {
                      File(parentDir, "$newName.$safeExtension")
                    }

                  try {
                    // The three checks short-circuit, so renameTo runs only when they pass. First,
                    // the new file must stay in the original folder: a name like sub/x changes the
                    // parent, fails, and shows the toast. Second, the target must be the same path
                    // or not exist yet, so an existing file is never overwritten.
                    if (newFile.parentFile == parentDir &&
                      (newFile.absolutePath == originalFile.absolutePath || !newFile.exists()) &&
                      originalFile.renameTo(newFile)
                    ) {
                      ac.filePath = newFile.absolutePath
                    } else {
                      ToastUtils.showToast(ac, "rename.fail${originalFile.name} → $newFile")
                    }
                  } catch (e: Exception) {
                    ToastUtils.showToast(ac, "rename ${e.message ?: ""}")
                  }
                }
              }.showDialog(ac.supportFragmentManager)
          }
        }
      }

      11 -> {
        AnalyticsReporter.trackEventWithArg("AT_File_trans_trans_view", "button")
        ac.shareFile()
      }

      12 -> {
        AnalyticsReporter.trackEventWithArg("AT_File_trans_trans_view", "icon")
        ac.shareFile()
      }

      // Runs only when a file URI is set.
      14 -> {
        ac.fileUri?.let { uri ->
          // 检查存储权限
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, the whole permission check is left to the activity.
            ac.checkStoragePermission(uri)
          } else {
            val onGranted = FileTransPermissionCallback(ac, uri, 0)
            val onDenied = PermissionCallbacks.ON_DENIED
            // Counter makes sure the granted callback runs only once
            com.facebook.applinks.b_2.j = 0
            // If the permission is already granted, the granted callback runs directly with false.
            // Otherwise a StoragePermissionRequest is built with the denied and granted callbacks
            // and started.
            if (XXPermissions.isGranted(ac, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
              if (com.facebook.applinks.b_2.j == 0) {
                onGranted.invoke(false)
              }
              com.facebook.applinks.b_2.j++
            } else {
              StoragePermissionRequest(0, ac, onDenied, onGranted).invoke()
            }
          }
        }
      }

      else -> {
        // Every index with no branch of its own, including 13 when called through onClick, opens
        // the file picker with the activity's supported types.
        AnalyticsReporter.trackEvent("AT_File_trans_trans_another", null)
        ac.filePickerLauncher.launch(ac.supportedTypes)
      }
    }
  }
}
