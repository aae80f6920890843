package webpage

import android.webkit.WebViewClient

/** The WebViewClient of the app's web page screen (kind 0: InitWebViewActivity): links open in the same WebView. */
class InitWebViewClient(private val kind: Int) : WebViewClient()
