/*
 * Shows a plain TextItem using the shared list-item layout, with the container and translate
 * button hidden.
 */
package app.chat

import android.text.method.LinkMovementMethod
import android.view.View
import app.adapter.BaseViewHolder
import app.ui.binding.ImageListItemBinding

class TextMessageViewHolder(binding: ImageListItemBinding) : BaseViewHolder(binding) {

    init {
        val ib = binding
        ib.container.visibility = View.GONE
        // INVISIBLE, unlike the container's GONE, keeps the button's space in the layout.
        ib.ivTrans.visibility = View.INVISIBLE
        // Lets tappable link spans in the text respond to clicks.
        ib.titleText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: Any) {
        val t = item as TextItem
        val ib = binding as ImageListItemBinding
        ib.titleText.text = t.getText()
    }
}
