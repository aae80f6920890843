/*
 * Follows the user to the notification-permission screen and back. On pause it sets b_2.m and
 * starts a RelaunchActivityJob in the activity's lifecycleScope. On resume, if the flag is still
 * set, it clears the flag, cancels the job, removes itself, and branches on b_2.i(true). True
 * notifies FirebaseCMService, logs the source, launches ForegroundStartTask and invokes b_2.k,
 * while false invokes b_2.l.
 */
package com.ai.language.open.translate.tool

import app.analytics.AnalyticsReporter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ai.language.open.translate.push.FirebaseCMService
import com.facebook.applinks.b_2
import app.translate.ForegroundStartTask
import app.translate.RelaunchActivityJob
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.translate.ToastUtils
import kotlinx.coroutines.Job as CancelHandle
import app.launcher.CoroutineLauncher

class PermissionUtilObservePermissionChange1 (
    private val activity: FragmentActivity,
    private val isSystem: Boolean
) : DefaultLifecycleObserver {

    private var job: CancelHandle? = null
    private val relaunch: suspend CoroutineScope.() -> Unit = { RelaunchActivityJob(activity).run() }

    override fun onPause(owner: LifecycleOwner) {
        // The flag is set before the job starts, so a resume can see it even if the launch fails.
        b_2.m = true
        job = CoroutineLauncher.launch(
            activity.lifecycleScope,
            null,
            0,
            relaunch as Function2<CoroutineScope, Continuation<Unit>, Any?>,
            3
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // The flag lives on b_2 and not on this instance, so if b_2.m is cleared before this
        // resume, the whole result branch is skipped and the observer stays registered.
        if (b_2.m) {
            b_2.m = false
            job?.cancel(null)
            owner.lifecycle.removeObserver(this)
            if (b_2.i(true)) {
                FirebaseCMService.onNotificationEnabled()
                // isSystem selects the argument, "system" or "design", that labels which prompt
                // led to the grant.
                AnalyticsReporter.trackEventWithArg("AT_Perm_notice_enable", if (isSystem) "system" else "design")
                CoroutineLauncher.launch(ToastUtils, null, 0, ForegroundStartTask(null), 3)
                b_2.k?.invoke()
            } else {
                // b_2.l is called only when b_2.i(true) returns false, and a null b_2.l is
                // skipped.
                b_2.l?.invoke()
            }
        }
    }
}
