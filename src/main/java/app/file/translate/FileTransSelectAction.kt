/*
 * One class serves as several callbacks for the file-select screen, and kind chooses the
 * behaviour. Kind 1 takes a list, submits it to the select adapter and passes whether it is empty
 * to setPickMode. Every other kind casts the value to View and runs handleClick. That removes the
 * guide view, goes back, launches the file picker, or opens FileTransRecentActivity.
 */
package app.file.translate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import app.analytics.AnalyticsReporter
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.file.FileTransRecentActivity
import com.ai.language.open.translate.ui.file.FileTransSelectActivity

class FileTransSelectAction(
    val activity: FileTransSelectActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handleClick(value as View)
            1 -> {
                val list = value as List<*>
                activity.selectAdapter.submitList(list)
                activity.setPickMode(list.isEmpty())
            }
            2 -> handleClick(value as View)
            3 -> handleClick(value as View)
            else -> handleClick(value as View)
        }
    }

    /**
     * invoke never sends kind 1 here, but a direct call with 1 falls to else and starts the recent
     * activity.
     */
    fun handleClick(view: View) {
        when (kind) {
            0 -> FileTransSelectActivity.removeGuideView(activity)
            2 -> activity.onBackPressed()
            3 -> {
                AnalyticsReporter.trackEvent("AT_File_trans_choose", null)
                try {
                    val launcher = activity.filePickerLauncher
                    val act = activity.supportedTypes
                    launcher.launch(act)
                    // The flag is set only after launch returns without throwing.
                    BaseApplication.isInBackground = true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> activity.startActivity(
                Intent(activity, FileTransRecentActivity::class.java)
            )
        }
    }
}
