package app.speech

import com.ai.language.open.translate.ui.trans.TextTransActivity

/**
 * What the text screen's clear (kind 0) and new-translation (any other kind) buttons do once the
 * interstitial shown for them is gone: kind 0 resets the input, the other clears it.
 */
class RewardCache(private val activity: TextTransActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (activity.isActivityDestroyed()) return
        if (kind == 0) {
            TextTransActivity.resetInput(activity)
        } else {
            TextTransActivity.handleClearClick(activity)
        }
    }
}
