/*
 * Binds one language row. The row is marked selected when its config equals the adapter's current
 * language, and clicks go to a ViewActionHandler built with the adapter, the item and the
 * activity.
 */
package app.news.adapter

import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.bridge2.ViewActionHandler
import app.language.LanguageBean
import app.ui.bindClick
import app.ui.dpToPx
import app.ui.binding.IconTextBinding
import com.ai.language.open.translate.R

class ListItemViewHolder(private val callbacks: NewsLanguageAdapter,binding: IconTextBinding)
    : BaseViewHolder(binding)  {
    override fun bind(item: Any) {
        // This cast throws if the adapter passes anything other than a LanguageBean.
        item as LanguageBean
        (binding as IconTextBinding).run {
            text.text = item.name
            // Selection is worked out on every bind, so a row shows a new language only after it
            // is bound again.
            val iconRes = if (item.config == callbacks.language)
                R.drawable.ic_radio_s else R.drawable.ic_radio

            icon.setImageResource(iconRes)

            // 设置背景
            val bgRes = if (item.config == callbacks.language)
                R.drawable.bg_language_item_selected else R.drawable.bg_language_item
            clRoot.setBackgroundResource(bgRes)

            root.bindClick(ViewActionHandler(callbacks, item,callbacks.activity,8))

            val params = clRoot.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last row (position itemCount - 1) gets a 50dp bottom margin. Every other
            // row is set back to 0, which matters because holders are recycled.
            params.bottomMargin =
                (if(bindingAdapterPosition!=callbacks.itemCount-1) 0 else  50.dpToPx().toInt())
            clRoot.layoutParams = params
        }
    }
}
