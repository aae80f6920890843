/*
 * Row holder for a title row; it only keeps the binding and the adapter.
 */
package app.speech

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleRowBinding

class PlaceholderViewHolder(val adapter: LanguageListAdapter, val binding: TitleRowBinding) : RecyclerView.ViewHolder(binding.root) {
}
