/*
 * List adapter for the phrase topic screen; each view holder inflates an image card binding into
 * the parent with false as the attach flag.
 */
package app.task

import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.ui.binding.ImageCardBinding
import app.adapter.inflateBinding
import com.ai.language.open.translate.ui.phrase.PhaseActivity

class PhraseAdapter(val activity: PhaseActivity) : BaseListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhraseViewHolder(this, parent.inflateBinding(ImageCardBinding::class.java, parent, false))
}
