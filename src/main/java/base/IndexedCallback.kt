package base

import app.history.HistoryViewHolder
import app.ui.binding.SlidingPanelBinding

/**
 * The app's merged one-argument callback that its callers name IndexedCallback; kind selects the
 * role. Kind 8: a history row's favourite (the TranslateRequest or null) decides its star.
 */
class IndexedCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> {
                val binding = (owner as HistoryViewHolder).binding as SlidingPanelBinding
                binding.closeButton.setImageResource(if (value != null) 2131231335 else 2131231336)
            }
        }
    }
}
