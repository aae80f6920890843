/*
 * A list adapter for the news languages whose rows use the icon-and-text layout; language stays
 * empty until NewsLanguageListener sets it from the checked entry.
 */
package app.news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.ui.binding.IconTextBinding
import app.adapter.inflateBinding
import com.ai.language.open.translate.ui.news.NewsLanguageSelectActivity

/** The news languages to choose from; [language] is the chosen one's config. */
class NewsLanguageAdapter(val activity: NewsLanguageSelectActivity) : BaseListAdapter() {

    /**
     * Empty means no choice; confirming then keeps the stored news language.
     */
    var language: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ListItemViewHolder(this, parent.inflateBinding(IconTextBinding::class.java, parent, false))
}
