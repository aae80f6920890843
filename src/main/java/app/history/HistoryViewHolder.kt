/*
 * Binds one HistoryItem to a sliding panel row. Click listeners for the content (index 0) and the
 * close button (index 1) are attached once per holder in init. bind() then resets the slide
 * offset, installs the slide-finish action, fills in the source and translated text, and observes
 * the item's liveData.
 */
package app.history

import app.chat.FunctionObserverWrapper
import app.favorite.SlideFinishAction
import app.ui.setClickListener
import app.ui.binding.SlidingPanelBinding
import base.IndexedCallback
import app.adapter.BaseViewHolder

class HistoryViewHolder(val adapter: HistoryAdapter, binding: SlidingPanelBinding) :
    BaseViewHolder(binding) {

    init {
        val activity = adapter.activity
        binding.contentLayout.setClickListener(HistoryClickListener(this, activity, 0))
        binding.closeButton.setClickListener(HistoryClickListener(this, activity,1))
    }

    override fun bind(item: Any) {
        item as HistoryItem
        val binding = binding as SlidingPanelBinding
        val rootBinding = binding.rootView

        // offsetLeftAndRight moves touchView horizontally by unusedCount on every bind.
        rootBinding.touchView.offsetLeftAndRight(rootBinding.unusedCount)

        rootBinding.onSlideFinishListener = SlideFinishAction(adapter.activity, item, 1)

        val entity = item.entity
        binding.translateContent.text = entity.bsrc
        // detail wins whenever it is non-null, and btrans is only the fallback.
        binding.translatedContent.text = entity.detail ?: entity.btrans

        // A new observer is registered on every bind, with this holder passed as the owner.
        item.liveData.observe(this, FunctionObserverWrapper(5, IndexedCallback(this, 8)))
    }

    fun getItem(): HistoryItem {
        // Looks up the item at the current bindingAdapterPosition, so it follows moves in the
        // list; that position is RecyclerView.NO_POSITION when the holder is not bound to the
        // adapter.
        return (bindingAdapter as HistoryAdapter).getItemAt(bindingAdapterPosition) as HistoryItem
    }
}
