package splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ai.language.open.translate.ui.init.InitActivity
import kotlinx.coroutines.Job

/**
 * Listens to the splash progress bar. Kind 1 watches the long wait for the open ad: when it runs
 * out, the wait is over and the bar is completed. Kind 0 watches the final fill; the job is the
 * step that follows it, and it is cancelled if the fill is cut short.
 */
class ProgressEndListener(
    private val kind: Int,
    private val activity: InitActivity,
    private val job: Job
) : AnimatorListenerAdapter() {

    constructor(job: Job, activity: InitActivity) : this(0, activity, job)

    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
        if (kind == 0) job.cancel()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled || kind != 1) return
        if (activity.isActivityDestroyed()) return
        activity.readyToStart = true
        activity.animateProgressComplete()
    }
}
