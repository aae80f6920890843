/*
 * Callback for the phrase list screen that dispatches on kind. Kind 0 shows or dismisses the
 * loading dialog, 1 submits a list of items and hides the recycler view when the list is empty, 2
 * navigates back, and any other kind opens the language selection screen with false as its flag.
 */
package app.task

import android.view.View
import app.adapter.DiffableItem
import app.ui.binding.RecyclerScreenBinding as ActivityPhaseListBinding
import com.ai.language.open.translate.ui.phrase.PhaseListActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity

class PhraseListObserver(
    val activity: PhaseListActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val show = value as Boolean?
                if (show!!) {
                    activity.loadingDialog.show()
                } else {
                    activity.loadingDialog.dismiss()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<DiffableItem>
                val empty = list.isEmpty()
                val rvList = (activity.binding!! as ActivityPhaseListBinding).recyclerList
                rvList.visibility = if (!empty) View.VISIBLE else View.GONE
                activity.adapter.submitList(list)
            }
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> LanguageSelectActivity.start(activity, false)
        }
    }
}
