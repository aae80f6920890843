/*
 * Waits one second, then resumes the web view activity only if the network is available.
 */
package app.init.animation

import app.translate.AppHelper
import com.ai.language.open.translate.ui.init.InitWebViewActivity
import kotlinx.coroutines.delay

suspend fun checkWebView(webViewActivity: InitWebViewActivity) {
    delay(1000L)
    if (AppHelper.isNetworkAvailable(AppHelper.INSTANCE, webViewActivity.applicationContext)) {
        webViewActivity.resumeWebView()
    }
}
