/*
 * Handles a result for the language screen by its fixed position: 0 triggers back navigation, and
 * any other value marks the view model's sourceLanguage as selected and shows p1 as the new list.
 */
package app.ui2

import app.language.LanguageBean
import com.ai.language.open.translate.ui.setting.SettingLanguageActivity

class LanguageSelectCallback(
    private val activity: SettingLanguageActivity,
    private val position: Int,
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(position) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                activity.adapter.selectedCode = (activity.viewModel as LanguageViewModel).sourceLanguage
                activity.adapter.submitList(p1 as List<Any>)
            }
        }
    }
}
