/*
 * Card view holder for phrase topics. bind looks up the entity's page in the topic icon table,
 * falling back to a default icon when there is no entry, and passes the same page to setText as a
 * string resource id.
 */
package app.task

import app.callbacks.CaseLambda
import app.adapter.BaseViewHolder
import app.phrase.PhraseTopics
import app.ui.binding.ImageCardBinding
import app.ui.setOnClick

class PhraseViewHolder(
    parent: PhraseAdapter,
    binding: ImageCardBinding
) : BaseViewHolder(binding) {

    init {


        binding.root.setOnClick(CaseLambda(14, this, parent.activity))

    }

    override fun bind(item: Any) {
        item as PhraseItem

        val binding = binding as ImageCardBinding

        val entity = item.entity
        // 2131623955: icon used when the topic has no icon of its own
        binding.coverImage.setImageResource(PhraseTopics.icons[entity.page] ?: 2131623955)
        binding.captionText.setText(entity.page)

    }

}
