package app.language

import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.ai.language.open.translate.ui.base.BaseActivity

/** Opens the language list for one side (isFrom: the source side); the choice comes back as an activity result. */
object LanguageSelectLauncher {
    @JvmStatic
    fun open(activity: BaseActivity<*, *>, isFrom: Boolean) = LanguageSelectActivity.startLanguageSelect(activity, isFrom)
}
