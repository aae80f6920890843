/*
 * Shows a recent translated document's actions and carries them out. show finds the adapter row
 * whose record's sourceUri equals the given uri. It then opens a three-item dialog whose choice
 * leads to open, to a name prompt that renames the file off the main thread, or to the view
 * model's delete.
 */
package app.file.translate

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.translate.FileUtils
import app.translate.ToastUtils
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** A translated document's actions: open it in another app, rename it, delete it. */
object RecentFileMenu {

    /** Opens the document in another app; a toast when no app takes it. */
    fun open(activity: Activity, uri: Uri) {
        try {
            activity.startActivity(FileUtils.createViewIntent(activity, uri))
        } catch (e: Exception) {
            ToastUtils.showToast(activity, R.string.cannot_open_file)
        }
    }

    /** The recent list's row menu: Open, Rename, Delete. */
    fun show(activity: FileTransRecentActivity, uri: Uri) {
        // No row matches when the list has changed since the uri was picked, and then no menu is
        // shown.
        val wrapper = activity.adapter.currentList
            .firstOrNull { (it as? FileItemWrapper)?.entity?.sourceUri == uri.toString() } as? FileItemWrapper ?: return
        val record = wrapper.entity
        AlertDialog.Builder(activity)
            .setTitle(record.displayName)
            .setItems(arrayOf(
                activity.getString(R.string.file_action_open),
                activity.getString(R.string.file_action_rename),
                activity.getString(R.string.file_action_delete),
            )) { _, which ->
                when (which) {
                    0 -> open(activity, uri)
                    1 -> TextInputDialogFragment().apply {
                        // The prompt starts with the current name without its extension, so
                        // "report.pdf" gives "report"; renameFileRecord adds the extension back.
                        initialText = File(record.displayName.orEmpty()).nameWithoutExtension
                        onConfirm = { newName ->
                            activity.lifecycleScope.launch {
                                val renamed = withContext(Dispatchers.IO) { renameFileRecord(activity.viewModel, record, newName) }
                                // Re-sorting with the screen's current order and direction
                                // refreshes the list with the new name. A false result means the
                                // target existed or the rename failed.
                                if (renamed) activity.viewModel.sortFiles(activity.currentSortOrder, activity.isAscending)
                                else ToastUtils.showToast(activity, R.string.file_rename_failed)
                            }
                        }
                    }.showDialog(activity.supportFragmentManager)
                    else -> activity.viewModel.deleteRecord(record)
                }
            }
            .show()
    }
}
