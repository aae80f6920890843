/*
 * Draws one language row and handles its click. On a click, the adapter's shared selectedCode
 * moves to this row and the old and new rows are redrawn. 150 ms later the activity returns the
 * row's name and config as an OK result and finishes.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup.MarginLayoutParams
import androidx.lifecycle.lifecycleScope
import app.adapter.BaseViewHolder
import app.language.LanguageBean
import app.ui.binding.IconTextBinding
import app.ui.dp
import app.ui.singleClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageViewHolder(
    private val adapter: LanguageAdapter,
    private val binding: IconTextBinding
) : BaseViewHolder(binding) {

    override fun bind(obj: Any) {
        val item = obj as LanguageBean
        binding.apply {
            text.text = item.name
            // A row is drawn as chosen only when its config equals selectedCode, and both the icon
            // and the background follow this.
            val isSelected = item.config == adapter.selectedCode
            icon.setImageResource(
                if (isSelected) 2131230815 else 2131230816
            )
            clRoot.setBackgroundResource(
                if (isSelected) 2131231141 else 2131231142
            )
            root.singleClick{
                // The previous index is looked up before selectedCode changes, since both lookups
                // match on it; -1 means no row was chosen, so no old row is redrawn.
                val previous = adapter.currentList.indexOfFirst { (it as LanguageBean).config == adapter.selectedCode }
                adapter.selectedCode = item.config
                val index = adapter.currentList.indexOfFirst { (it as LanguageBean).config == adapter.selectedCode }
                if (previous >= 0 && previous != index) adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(index)
                adapter.submitList(adapter.currentList)
                // Running in the activity's lifecycleScope cancels the delayed finish if the
                // activity is destroyed first.
                adapter.activity.lifecycleScope.launch {
                    delay(150)
                    val i = Intent()
                    i.putExtra("name",item.name)
                    i.putExtra("config",item.config)
                    adapter.activity.setResult(Activity.RESULT_OK,i)
                    adapter.activity.finish()
                }
            }
            // Extra bottom space below the last entry
            if(bindingAdapterPosition == adapter.itemCount - 1){
                // Both branches set the margin because recycled holders keep the previous row's
                // params.
                clRoot.layoutParams = (clRoot.layoutParams as MarginLayoutParams).apply {
                    bottomMargin = 50.dp.toInt()
                }
            }else{
                clRoot.layoutParams = (clRoot.layoutParams as MarginLayoutParams).apply {
                    bottomMargin = 0
                }
            }
        }
    }
}
