/*
 * View holder for one phrase list card. The init block wires each button once to a handler that
 * looks up the current item by adapter position when clicked. bind sets the subtitle and observes
 * the item's selection, title and checked values, with the holder as lifecycle owner, so the card
 * updates when those values change.
 */
package app.task

import app.bridge2.ViewActionHandler
import app.adapter.BaseViewHolder
import app.chat.FunctionObserverWrapper
import app.ui.binding.CardItemBinding2
import app.ui.setOnClick

class PhraseListViewHolder(
    val adapter: PhraseListAdapter,
    binding: CardItemBinding2
) : BaseViewHolder(binding) {

    init {
        binding.root.setOnClick(PhraseItemClickHandler(this, 0))
        binding.image3.setOnClick(ViewActionHandler(this, binding, adapter.activity, 11))
        binding.image4.setOnClick(PhraseListClickHandler(this, adapter.activity, 0))
        binding.image6.setOnClick(PhraseItemClickHandler(this, 1))
        binding.image5.setOnClick(PhraseListClickHandler(this, adapter.activity, 1))
        binding.image1.setOnClick(PhraseItemClickHandler(this, 2))
    }

    override fun bind(item: Any) {
        item as TopicItem
        val binding = binding as CardItemBinding2

        binding.subtitle.setText(item.topicId)

        item.selection.observe(this, FunctionObserverWrapper(12, PhraseItemClickHandler(this, 3)))

        item.title.observe(this, FunctionObserverWrapper(12, PhraseItemClickHandler(this, 4)))

        item.checked.observe(
            this,
            FunctionObserverWrapper(12, ViewActionHandler(this, item, adapter.activity, 12))
        )
    }

    /**
     * The position is read at call time, so a click acts on the item currently bound to the holder
     * rather than the one present when the handlers were wired.
     */
    fun currentItem() =
        (bindingAdapter as PhraseListAdapter).getItem(bindingAdapterPosition) as TopicItem?
}
