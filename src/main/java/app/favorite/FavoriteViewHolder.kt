package app.favorite

import android.view.View
import app.adapter.BaseViewHolder
import app.ui.binding.SlidingPanelBinding
import app.ui.setClickListener as onBoundsChanged

/**
 * Holder for one favorite row; swiping the panel to its end deletes that favorite.
 */
class FavoriteViewHolder(
    val adapter: FavoriteAdapter,
    binding: SlidingPanelBinding
) : BaseViewHolder(binding) {

    init {
        // A click on the content area is reported to the activity as a click on this holder.
        binding.contentLayout.onBoundsChanged {
            adapter.activity.onFavoriteClick(this@FavoriteViewHolder)
        }
        // Set once here because every row in this list hides the close button, including recycled
        // ones.
        binding.closeButton.visibility = View.GONE
    }

    override
    fun bind(item: Any) {
        item as FavoriteItem
        val binding = binding as SlidingPanelBinding
        val slidingPanel = binding.rootView
        // Move the touch view by the layout's current slide offset
        slidingPanel.touchView.offsetLeftAndRight(slidingPanel.unusedCount)

        val activity = adapter.activity
        // Set on every bind so a recycled holder deletes the item now bound, not an earlier one.
        binding.rootView.onSlideFinishListener = SlideFinishAction(activity, item, 0)

        // Update item data on-screen based on item data
        binding.translateContent.text = item.entity.sourceText
        binding.translatedContent.text = item.entity.targetText
    }
}
