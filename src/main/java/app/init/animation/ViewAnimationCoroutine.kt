/*
 * Runs the start screen's intro animation and then hands off to ad loading. Two views spin in
 * opposite directions without end, and five icons scale and fade in at staggered delays. A
 * separate coroutine later forces the icons' final alpha and scale. The given views then fade in
 * one after another. On the first call only, the progress bar is shown, and either a notification
 * prompt or notice appears on first launch, or ads load and loading starts.
 */
package app.init.animation

import android.Manifest
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.translate.RemoteConfigDefaults
import app.ui.binding.ProgressItemBinding
import app.ui.makeVisible
import app.ui2.DisclaimerDialog
import com.ai.language.open.translate.app.BaseApplication
import com.ai.language.open.translate.ui.init.InitActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.PreferencesFileProducer

/**
 * Casts the activity's binding and throws if it is null or of another type.
 */
private fun bindingOf(activity: InitActivity): ProgressItemBinding =
    activity.binding!! as ProgressItemBinding

/**
 * delay is both each view's fade length and the base for the icon stagger. With delay 500, iconOne
 * starts at 900 ms, iconTwo at 1200 ms, iconThree at 1500 ms and iconFour at 1800 ms.
 */
suspend fun animateViews(activity: InitActivity, delay: Long, views: List<View>) {
    val progressBinding = bindingOf(activity)
    ObjectAnimator.ofFloat(progressBinding.iconSix, "rotation", 0f, 360f).apply {
        duration = 12000L
        repeatCount = ObjectAnimator.INFINITE
        start()
    }

    ObjectAnimator.ofFloat(progressBinding.content, "rotation", 360f, 0f).apply {
        duration = 12000L
        repeatCount = ObjectAnimator.INFINITE
        start()
    }

    progressBinding.iconFive.apply {
        alpha = 0f
        scaleX = 0f
        scaleY = 0f
    }
    progressBinding.iconFive.animate().setDuration(delay).alpha(1f).scaleX(1f).scaleY(1f).start()
    progressBinding.iconOne.apply {
        alpha = 0f
        scaleX = 0f
        scaleY = 0f
    }
    progressBinding.iconOne.animate().setStartDelay(delay + 400).setDuration(300).alpha(1f).scaleX(1f).scaleY(1f).start()
    progressBinding.iconTwo.apply {
        alpha = 0f
        scaleX = 0f
        scaleY = 0f
    }
    progressBinding.iconTwo.animate().setStartDelay(delay + 700).setDuration(300).alpha(1f).scaleX(1f).scaleY(1f).start()
    progressBinding.iconThree.apply {
        alpha = 0f
        scaleX = 0f
        scaleY = 0f
    }
    progressBinding.iconThree.animate().setStartDelay(delay + 1000).setDuration(300).alpha(1f).scaleX(1f).scaleY(1f).start()
    progressBinding.iconFour.apply {
        alpha = 0f
        scaleX = 0f
        scaleY = 0f
    }
    progressBinding.iconFour.animate().setStartDelay(delay + 1300).setDuration(300).alpha(1f).scaleX(1f).scaleY(1f).start()
    // Sets the icons to full alpha and scale at fixed points after their animations should have
    // ended, so they end fully shown even if an animation did not finish.
    activity.lifecycleScope.launch {
        delay(delay + 600)
        bindingOf(activity).iconOne.alpha = 1f
        delay(400)
        bindingOf(activity).iconTwo.alpha = 1f
        delay(400)
        bindingOf(activity).iconThree.alpha = 1f
        delay(400)
        bindingOf(activity).iconFour.alpha = 1f
        if (bindingOf(activity).iconOne.getScaleY() != 1f) {
            bindingOf(activity).iconOne.setScaleX(1f)
            bindingOf(activity).iconOne.setScaleY(1f)
        }
        if (bindingOf(activity).iconTwo.getScaleY() != 1f) {
            bindingOf(activity).iconTwo.setScaleX(1f)
            bindingOf(activity).iconTwo.setScaleY(1f)
        }
        if (bindingOf(activity).iconThree.getScaleY() != 1f) {
            bindingOf(activity).iconThree.setScaleX(1f)
            bindingOf(activity).iconThree.setScaleY(1f)
        }
        delay(400)
        if (bindingOf(activity).iconFour.getScaleY() != 1f) {
            bindingOf(activity).iconFour.setScaleX(1f)
            bindingOf(activity).iconFour.setScaleY(1f)
        }
    }
    views.forEach { view ->
        if (activity.isActivityDestroyed()) return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = delay
            start()
        }
        // Suspends for the fade length so the views appear one at a time, then pins alpha to 1.
        delay(delay)
        view.alpha = 1f
    }
    // progressDone keeps the setup below to one run per activity.
    if (!activity.progressDone) {
        activity.progressDone = true
        if (activity.firstLaunch) {
            val onNoticeClosed = { activity.loadAds() }
            // On first launch, request the notification permission (API 33+) or show the notice dialog
            var permissionRequested = false
            // Any exception is swallowed; permissionRequested reflects only the steps reached
            // before it.
            runCatching {
                if (Build.VERSION.SDK_INT >= 33) {
                    // -1 is PERMISSION_DENIED, so the request is made only when notifications are
                    // not yet allowed.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == -1
                    ) {
                        permissionRequested = true
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            8447
                        )
                    }
                } else if (RemoteConfigDefaults.isPreinstallOff()) {
                    permissionRequested = true
                    val dialog = DisclaimerDialog(activity)
                    dialog.onDismissCallback =
                        PreferencesFileProducer(onNoticeClosed, 4)
                    dialog.show()
                }
            }
            // When a prompt was shown, ads are not loaded here; the consent and notice flags are
            // set instead.
            if (permissionRequested) {
                activity.needsConsent = true
                activity.permissionNoticePending = true
            } else {
                activity.loadAds()
            }
            makeVisible(progressBinding.progressBar)
            progressBinding.progressBar.setAlpha(1f)
            activity.startLoading()
            return
        }
        activity.loadAds()
        makeVisible(progressBinding.progressBar)
        progressBinding.progressBar.setAlpha(1f)
        // If the dispatch pool isn't ready, loading is deferred by setting newIntentPending.
        if (BaseApplication.dispatchPool.isReady()) {
            activity.startLoading()
            return
        }
        activity.newIntentPending = true
    }
}
