/*
 * Mirrors WebView load progress and page titles into one of two activities' bindings, chosen by
 * mode. Each callback first returns early if the activity is destroyed, then casts the activity
 * and its binding to the types for that mode. Exceptions thrown while updating the views are
 * swallowed by runCatching. Progress below 100 shows the bar, and 100 hides it.
 */
package app.init.animation

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.binding.WebPanelBinding
import app.ui.binding.WebPageBinding
import app.ui.hide
import app.ui.show
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.init.InitWebViewActivity
import com.ai.language.open.translate.ui.news.NewsDetailActivity

// mode 0 serves InitWebViewActivity, any other value serves NewsDetailActivity
class WebChromeHandler(private val activity: BaseActivity<*, *>, private val mode: Int) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (mode) {
            0 -> {
                // Mode 0 requires an InitWebViewActivity, and this cast sits outside runCatching,
                // so a mismatched activity throws.
                if ((activity as InitWebViewActivity).isActivityDestroyed()) return
                runCatching {
                    val progressBar = (activity.binding as WebPanelBinding).progressBar
                    progressBar?.let {
                        // For example, 42 sets the bar to 42 and shows it, while 100 hides it and
                        // leaves its value unchanged.
                        if (newProgress < 100) {
                            it.setProgress(newProgress)
                            show(it)
                        } else {
                            hide(it)
                        }
                    }
                }
                // The early return for a destroyed activity also skips this super call.
                super.onProgressChanged(view, newProgress)
            }
            else -> {
                if ((activity as NewsDetailActivity).isActivityDestroyed()) return
                runCatching {
                    val progressBar = (activity.binding as WebPageBinding).urlProgress
                    progressBar?.let {
                        if (newProgress < 100) {
                            it.progress = newProgress
                            it.visibility = View.VISIBLE
                        } else {
                            it.visibility = View.GONE
                        }
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (mode) {
            0 -> {
                super.onReceivedTitle(view, title)
                if ((activity as InitWebViewActivity).isActivityDestroyed()) return
                // The label changes only when showDefaultTitle is set and the title is non-empty
                // and does not start with data:text/html.
                if (activity.showDefaultTitle && !title.isNullOrEmpty() && !title.startsWith("data:text/html")) {
                    val tv = (activity.binding as WebPanelBinding).labelView
                    tv.setText(title)
                }
            }
            else -> {
                // Any non-zero mode leaves the title untouched.
                super.onReceivedTitle(view, title)
            }
        }
    }
}
