/*
 * Picks an activity to show a dialog on: the current activity if it is a BaseActivity, otherwise
 * the last matching entry in activeActivities. When none qualifies, or the pick is InitActivity,
 * only AdManager.maxShowCount is incremented.
 */
package app.discount2

import android.app.Activity
import app.startup.AdManager
import app.translate.TranslateHelper
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.init.InitActivity

suspend fun ActivityRecheckTask() {
    var activity: Activity? = null
    try {
        // lastOrNull runs under the list's monitor; if anything here throws, the catch falls back
        // to currentActivity alone.
        synchronized(BaseApplication.activeActivities) {
            activity = BaseApplication.currentActivity
            if (activity !is BaseActivity<*, *>) activity = BaseApplication.activeActivities.lastOrNull { it is BaseActivity<*, *> } as Activity?
        }
    } catch (_: Throwable) {
        activity = BaseApplication.currentActivity
    }

    if (activity !is BaseActivity<*, *> || activity is InitActivity) {
        AdManager.maxShowCount++
    } else {
        TranslateHelper.showDialogAfterDelay(TranslateHelper.sixthInstance, activity as BaseActivity<*, *>)
    }
}
