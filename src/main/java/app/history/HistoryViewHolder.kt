package app.history

import app.chat.FunctionObserverWrapper
import app.favorite.SlideFinishAction
import app.ui.setClickListener
import app.ui.binding.SlidingPanelBinding
import base.IndexedCallback
import recycler.BaseViewHolder

/**
 * The star and content listeners get this holder rather than an item, so they are attached once
 * and survive rebinding to other rows.
 */
class HistoryViewHolder(val adapter: HistoryAdapter, binding: SlidingPanelBinding) :
    BaseViewHolder<HistoryItem>(binding) {

    init {
        val activity = adapter.activity
        binding.clContent.setClickListener(HistoryClickListener(this, activity, 0))
        binding.ivStar.setClickListener(HistoryClickListener(this, activity,1))
    }

    override fun bind(item: HistoryItem) {
        val binding = binding as SlidingPanelBinding
        val rootBinding = binding.rootPanel

        // Runs on every bind because holders are recycled, so touchView is shifted by unusedCount
        // each time a row is shown.
        rootBinding.touchView.offsetLeftAndRight(rootBinding.unusedCount)

        rootBinding.setOnSlideFinishListener(SlideFinishAction(adapter.activity, item, 1))

        val entity = item.entity
        binding.sourceText.text = entity.sourceText
        // displayText wins whenever it is non-null, and translatedText is only the fallback.
        binding.targetText.text = entity.displayText ?: entity.translatedText

        item.liveData.observe(this, FunctionObserverWrapper(5, IndexedCallback(this, 8)))
    }

    fun getItem(): HistoryItem {
        // The cast requires the holder to be bound to a HistoryAdapter, and the item is looked up
        // by the current bindingAdapterPosition.
        return (bindingAdapter as HistoryAdapter).getItemAt(bindingAdapterPosition)
    }
}
