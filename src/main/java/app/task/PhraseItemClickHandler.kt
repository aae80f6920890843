package app.task

import android.content.Intent
import android.view.View
import app.ui.binding.CardItemBinding2
import com.ai.language.open.translate.ui.phrase.PhaseFullActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PhraseItemClickHandler(
    val holder: PhraseListViewHolder,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // kinds 0 to 2 handle clicks on the current row; 3 and 4 observe the favorite and
        // translation values.
        when (kind) {
            0 -> {
                val item = holder.currentItem()
                if (item != null) {
                    MainScope().launch {
                        SyncTopicTitle(item).run()
                    }
                }
            }
            1 -> {
                val item = holder.currentItem()
                // Favoriting waits until a translation has loaded.
                if (item != null && item.translation.value != null) {
                    item.callback.onFavorite(item)
                }
            }
            2 -> {
                val item = holder.currentItem()
                if (item != null) {
                    // The full-screen view needs both text and language, passed as the extras
                    // PhaseFullActivity reads.
                    val title = item.translation.value
                    if (title != null) {
                        val context = holder.context()
                        val lang = item.lang
                        val intent = Intent(
                            context,
                            PhaseFullActivity::class.java
                        ).apply {
                            putExtra("KEY_TEXT", title)
                            putExtra("KEY_LANG", lang)
                        }
                        context.startActivity(intent)
                    }
                }
            }
            3 -> {
                val binding = holder.binding as CardItemBinding2
                // Favorite and not-favorite icons
                if (value != null) {
                    binding.ivFavorite.setImageResource(2131231335)
                } else {
                    binding.ivFavorite.setImageResource(2131231336)
                }
            }
            else -> {
                // A null value clears the translation text.
                val text = value as String?
                (holder.binding as CardItemBinding2).tvTranslation.text = text
            }
        }
    }
}
