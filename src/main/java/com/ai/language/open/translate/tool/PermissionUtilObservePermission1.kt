/*
 * While the user is away from the activity, a RelaunchActivityJob runs in its lifecycleScope. If
 * that job is still active when the activity resumes, the job is cancelled, the observer removes
 * itself, and the consumer receives the Boolean that the producer returns for the activity.
 */
package com.ai.language.open.translate.tool

import androidx.activity.n0_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.translate.RelaunchActivityJob
import kotlinx.coroutines.Job as CancelHandle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.launcher.CoroutineLauncher

class PermissionUtilObservePermission1 (
    private val consumer: (Boolean) -> Unit,
    private val activity: FragmentActivity,
    private val host: FragmentActivity
) : DefaultLifecycleObserver {

    private var job: CancelHandle? = null
    /**
     * The value returned by invoking this producer is cast to Boolean, so any other result throws
     * ClassCastException at the consumer call.
     */
    private val producer: (Any?) -> Any? = n0_2.G
    /**
     * The suspend lambda with a receiver is cast to Function2 so that it fits
     * CoroutineLauncher.launch's parameter.
     */
    private val relaunch: suspend CoroutineScope.() -> Unit = { RelaunchActivityJob(activity).run() }

    override fun onPause(owner: LifecycleOwner) {
        job = CoroutineLauncher.launch(
            activity.lifecycleScope,
            null,
            0,
            relaunch as Function2<CoroutineScope, Continuation<Unit>, Any?>,
            3
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // If the job has already completed or failed by resume, nothing happens and the observer
        // stays registered.
        if (job?.isActive == true) {
            job?.cancel(null)
            owner.lifecycle.removeObserver(this)
            // 从权限页返回时再获取一次最新权限状态并回调
            val latest = producer.invoke(activity)
            consumer.invoke(latest as Boolean)
        }
    }
}
