/*
 * Observer-style callback for the phrase screen: kind 0 shows the recycler view only when the
 * submitted list has items and passes the list to the adapter, and every other kind triggers back
 * navigation.
 */
package app.task

import android.view.View
import app.adapter.DiffableItem
import app.ui.binding.MainPageBinding as ActivityPhaseBinding
import com.ai.language.open.translate.ui.phrase.PhaseActivity

class ListSubmitHandler(
    val activity: PhaseActivity,
    val kind: Int

    ) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<DiffableItem>
                val empty = list.isEmpty()
                val rvList = (activity.binding!! as ActivityPhaseBinding).recyclerView
                // An empty list uses GONE rather than INVISIBLE, so the view also takes no layout
                // space.
                rvList.visibility = if (!empty) View.VISIBLE else View.GONE
                activity.adapter.submitList(list)
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
