/*
 * Shows one conversation record in a row with two alternative panels, rowItem and footerItem, and
 * picks the visible one by the record's type. Each panel's voice and copy icons get listeners that
 * hold this holder and mode 0 for rowItem or 1 for footerItem, and these listeners call getItem at
 * click time to find the current record.
 */
package app.chat

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.adapter.BaseViewHolder
import app.ui.binding.FrameListBinding
import app.ui.setOnClick

/**
 * ViewHolder for conversation items.
 */
class ConversationViewHolder(
    private val adapter: ConversationAdapter,
    binding: FrameListBinding
) : BaseViewHolder(binding) {

    init {
        binding.rowItem.ivVoice.setOnClick(
            PlayClickListener(
                binding,
                adapter.activity,
                this,
                0
            )
        )
        binding.footerItem.ivVoice.setOnClick(
            PlayClickListener(
                binding,
                adapter.activity,
                this,
                1
            )
        )
        binding.rowItem.ivCopy.setOnClick(
            CopyClickListener(
                this,
                0
            )
        )
        binding.footerItem.ivCopy.setOnClick(
            CopyClickListener(
                this,
                1
            )
        )
    }

    override fun bind(item: Any) {
        item as ClipboardCopyItem
        val record = item.entity
        val type = record.type
        val binding = binding as FrameListBinding
        val anim: AnimationDrawable?
        if (type == 0) {
            binding.rowItem.root.visibility = View.VISIBLE
            binding.footerItem.root.visibility = View.GONE
            binding.rowItem.primaryText.text = record.text
            binding.rowItem.secondaryText.text = record.translation
            // This is null when the icon's drawable is not an AnimationDrawable.
            anim = binding.rowItem.ivVoice.drawable as? AnimationDrawable
        } else {
            binding.rowItem.root.visibility = View.GONE
            binding.footerItem.root.visibility = View.VISIBLE
            binding.footerItem.primaryText.text = record.text
            binding.footerItem.secondaryText.text = record.translation
            anim = binding.footerItem.ivVoice.drawable as? AnimationDrawable
        }
        // Observes menuHelper with this holder as owner, and the callback gets the animation of
        // whichever panel is visible.
        item.menuHelper.observe(
            this,
            FunctionObserverWrapper(
                1,
                AnimationCallback(adapter.activity, item, anim, 0)
            )
        )
    }

    fun getItem(): ClipboardCopyItem? {
        // Reads the adapter the holder is currently bound to rather than the constructor's
        // adapter, and the cast result may be null.
        val adapter = bindingAdapter as ConversationAdapter
        return adapter.getItem(bindingAdapterPosition) as ClipboardCopyItem?
    }
}
