/*
 * Builds language-picker rows for SettingLanguageActivity, each a LanguageViewHolder over an
 * inflated IconTextBinding that reads selectedCode to mark the chosen row.
 */
package app.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseListAdapter
import app.adapter.inflateBinding
import app.ui.binding.IconTextBinding
import com.ai.language.open.translate.ui.setting.SettingLanguageActivity

class LanguageAdapter(
    val activity: SettingLanguageActivity
) : BaseListAdapter() {

    /**
     * Starts empty, so no row shows as chosen until a caller assigns a config code.
     */
    var selectedCode: String = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val presenter = LanguageViewHolder(
            this,
            inflateBinding(parent, IconTextBinding::class.java, parent, false)
        )
        return presenter
    }
}
