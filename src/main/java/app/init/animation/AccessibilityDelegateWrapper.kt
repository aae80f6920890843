package app.init.animation

import com.ai.language.open.translate.ui.init.InitActivity

/** Splash steps run through InitActivity.runWhenResumed; kind 2 leaves the splash: the open ad if one shows, else home. */
class AccessibilityDelegateWrapper(private val activity: InitActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> if (!activity.checkAdOpen()) activity.goToMain()
        }
    }
}
