/*
 * One function object serves several history-screen roles, chosen by kind. Kind 0 receives the
 * history list, switches the empty-state views and submits the list to the activity's adapter.
 * Every other kind treats its argument as a clicked View and runs onClick. There, kind 1 goes
 * back, kind 2 asks for confirmation before clearing history, and any other kind logs an analytics
 * event and opens the text translation screen.
 */
package app.history

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsReporter
import app.bridge2.Initializer
import app.dialog.ConfirmDialog2
import app.ui.binding.RecyclerCardBinding
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.history.TransHistoryActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity
import kotlin.jvm.internal.Lambda

class HistoryClickListener2(val activity: TransHistoryActivity, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        val kind = kind
        val activity = activity
        // Kinds 1 and 2 and any others cast the argument to View, so passing anything else to them
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val liveData = p0 as List<HistoryItem>
                val binding = activity.binding as RecyclerCardBinding

                // An empty list shows linearContainer and hides footerText and cardView; a
                // non-empty list does the reverse.
                binding.linearContainer.visibility =
                    if (liveData.isEmpty()) View.VISIBLE else View.GONE

                binding.footerText.visibility = if (liveData.isEmpty()) View.GONE else View.VISIBLE
                binding.cardView.visibility = if (liveData.isEmpty()) View.GONE else View.VISIBLE

                activity.adapter.submitList(liveData)
            }

            1 -> {
                onClick(p0 as View)
            }

            2 -> {
                onClick(p0 as View)
            }

            else -> {
                onClick(p0 as View)
            }
        }
        return Unit
    }

    fun onClick(view: View) {
        val kind = kind
        val activity = activity
        when (kind) {
            1 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val dialog = ConfirmDialog2()
                dialog.setValues(
                    R.string.clear_translate_history,
                    R.string.are_you_sure_to_clear_translate_history
                )

                dialog.onDismiss = Initializer(activity, 12)
                dialog.showDialog(activity.supportFragmentManager)
            }

            else -> {
                AnalyticsReporter.trackEventWithArg(
                    "AT_Txt_trans",
                    "history"
                )
                activity.startActivity(
                    Intent(activity, TextTransActivity::class.java))
            }
        }
    }
}
