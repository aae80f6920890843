/*
 * Turns keyboard or navigation inset changes into padding on the root view of a screen's binding,
 * so that content stays above the inset. Mode 0 treats the activity as ChatMateActivity and sets
 * only bottom padding. Any other mode treats it as LanguageSelectActivity and also keeps the
 * status bar height as top padding. The caller must pass an activity that matches the mode,
 * because both branches cast unconditionally.
 */
package app.chat

import android.app.Activity
import app.insets.InsetChangeListener
import app.ui.binding.SearchListBinding
import app.ui.binding.SearchListBinding2
import app.ui.statusBarHeight
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity

/** A screen on its way out gets no more inset updates. */
private fun Activity.isFinishingOrDestroyed() = isFinishing || isDestroyed

class InsetsListener(
    private val activity: BaseActivity<*, *>,
    private val mode: Int
    ) : InsetChangeListener {
    override fun onInsetChanged(inset: Int) {
        when (mode) {
            0 -> {
                val chatActivity = activity as ChatMateActivity
                // A zero or negative inset resets the bottom padding to 0. For example, -5 gives 0
                // rather than negative padding.
                if (inset > 0) {
                    (chatActivity.binding as SearchListBinding).root.setPadding(0, 0, 0, inset)
                } else {
                    (chatActivity.binding as SearchListBinding).root.setPadding(0, 0, 0, 0)
                }
            }
            else -> {
                val selectActivity = activity as LanguageSelectActivity
                // Updates that arrive while this screen is finishing or destroyed are skipped;
                // mode 0 has no such check.
                if (!selectActivity.isFinishingOrDestroyed()) {
                    // Any throwable from the binding cast, statusBarHeight or setPadding is caught
                    // and dropped, so that update leaves the padding unchanged.
                    try {
                        if (inset > 0) {
                            (selectActivity.binding as SearchListBinding2).root.setPadding(0, statusBarHeight(), 0, inset)
                        } else {
                            (selectActivity.binding as SearchListBinding2).root.setPadding(0, statusBarHeight(), 0, 0)
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

}
