/*
 * Binds a ResultItem chat row: it shows the item's display text and shows or hides the error icon
 * according to the item's swapped value. The copy, voice and error-icon clicks resolve the current
 * item when the click happens. The error icon is handled by CaseLambda case 6 with the activity.
 */
package app.chat

import app.adapter.BaseViewHolder
import app.bridge2.ViewActionHandler
import app.callbacks.CaseLambda
import app.ui.binding.ImageCardBinding2
import app.ui.setOnSafeClickListener
import android.view.View
import com.ai.language.open.translate.ui.conversation.ChatMateActivity

class ResultItemViewHolder(adapter: ChatMessageAdapter, binding: ImageCardBinding2) :
    BaseViewHolder(binding) {

    init {
        val ib = binding
        ib.ivCopy.setOnSafeClickListener {
            val item = getItem()
            item?.copyText()
        }
        ib.ivVoice.setOnSafeClickListener(ViewActionHandler(ib, adapter.activity, this, 3))
        ib.ivError.setOnSafeClickListener(CaseLambda(6,this,adapter.activity))

    }

    override fun bind(item: Any) {
        val item = item as ResultItem
        val v = item.displayText()
        val vb = binding as ImageCardBinding2
        // The text is set once per bind; only the error icon follows later changes through the
        // observer.
        vb.labelText.text = v
        val observe = item.swapped
        val owner = this
        observe.observe(
            owner, FunctionObserverWrapper(0) { arg ->
                val it = arg
                // true makes the error icon visible; false sets it to GONE, which also frees its
                // space in the layout.
                val cond = it as Boolean
                val ib = (binding as ImageCardBinding2).ivError
                ib.visibility = if (cond) View.VISIBLE else View.GONE
            })
    }

    /** CaseLambda's name for getItem: the message to send again. */
    fun message() = getItem()

    fun getItem(): ResultItem? {
        val adapter = bindingAdapter as ChatMessageAdapter
        val item = adapter.getItemAt(bindingAdapterPosition)
        // Rows that are not results give null, so copy is skipped.
        return if (item is ResultItem) {
            item
        } else null
    }
}
