package screens

import android.content.Context
import android.content.Intent
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.news.TodayHistoryDetailActivity
import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity

/**
 * Starts the app's screens with the extras they read. These are the launch functions of the
 * companions of app.news.adapter.ImageEncoderHelper and MediaDataLoader, whose classes merge
 * library internals that can't be built outside those libraries (see README).
 */
object ActivityLauncher {

    @JvmStatic
    fun startNewsDetail(context: Context, newsId: Long?, index: Int) {
        val intent = Intent(context, TodayHistoryDetailActivity::class.java)
        // A null newsId leaves the NEWS_ID extra absent rather than present with a value.
        if (newsId != null) {
            intent.putExtra("NEWS_ID", newsId)
        }
        intent.putExtra("VPlnmwSijG", index)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startTextTrans(
        context: Context,
        preInput: String? = null,
        fromLang: String? = null,
        toLang: String? = null,
        autoTrans: Boolean = false,
        paste: Boolean = false,
        pendingPaste: Boolean = false,
        promptTag: String? = null,
        action: (Intent) -> Unit = {},
    ) {
        val intent = Intent(context, TextTransActivity::class.java)
        // Null strings are still added as extras, so their keys exist with null values.
        intent.putExtra("KEY_PRE_INPUT", preInput)
        intent.putExtra("KEY_FROM_LANG", fromLang)
        intent.putExtra("KEY_TO_LANG", toLang)
        intent.putExtra("KEY_AUTO_TRANS", autoTrans)
        intent.putExtra("KEY_PASTE", paste)
        intent.putExtra("KEY_PENDING_PASTE", pendingPaste)
        intent.putExtra("KEY_PROMPT_TAG", promptTag)
        // action runs after the standard extras are set, so it can override any of them before
        // the start.
        action(intent)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startListening(context: Context, from: String) {
        val intent = Intent(context, TextTransActivity::class.java)
        intent.putExtra("KEY_START_LISTEN", true)
        intent.putExtra("KEY_FROM", from)
        context.startActivity(intent)
    }

    @JvmStatic
    fun startLanguageSelect(context: BaseActivity<*, *>, isFrom: Boolean) {
        val intent = Intent(context, LanguageSelectActivity::class.java)
        intent.putExtra("KEY_IS_FROM", isFrom)
        // The result arrives with request code 1938 in onActivityResult.
        context.startActivityForResult(intent, 1938)
    }
}
