/*
 * Replaces the adapter's selectedPrefixes with the given strings and redraws the list, doing
 * nothing when the adapter isn't a LanguageListAdapter.
 */
package app.speech

import app.ui.binding.SearchListBinding2
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity

class LanguageSelectAdapterUpdater(val activity: LanguageSelectActivity) : Function1<List<String>, Unit> {
    override fun invoke(p1: List<String>) {
        val adapter = (activity.binding as SearchListBinding2).recyclerView.adapter as? LanguageListAdapter
        if (adapter != null) {
            // Clearing before addAll makes the new list replace the old selection.
            adapter.selectedPrefixes.clear()
            adapter.selectedPrefixes.addAll(p1)
            adapter.notifyDataSetChanged()
        }
    }
}
