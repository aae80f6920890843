/*
 * Callback tied to a phrase list view holder, where kind selects the action. Kind 0 launches a
 * coroutine that syncs the current item's title, 1 saves the item through its owner, 2 opens the
 * full phrase screen with the title and target language, 3 swaps the favorite icon, and any other
 * kind sets the title text. Kinds 0 to 2 act on the item at the holder's current adapter position
 * and do nothing when there is none.
 */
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
        when (kind) {
            0 -> {
                val item = holder.currentItem()
                if (item != null) {
                    // MainScope runs the sync on the main dispatcher, using a new scope created on
                    // each click.
                    MainScope().launch {
                        SyncTopicTitle(item).run(this)
                    }
                }
            }
            1 -> {
                val item = holder.currentItem()
                if (item != null && item.title.value != null) {
                    item.owner.saveItem(item)
                }
            }
            2 -> {
                val item = holder.currentItem()
                if (item != null) {
                    val title = item.title.value
                    if (title != null) {
                        val context = holder.itemView.context
                        val lang = item.targetLanguage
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
                    binding.image6.setImageResource(2131231335)
                } else {
                    binding.image6.setImageResource(2131231336)
                }
            }
            else -> {
                val text = value as String?
                (holder.binding as CardItemBinding2).title.text = text
            }
        }
    }
}
