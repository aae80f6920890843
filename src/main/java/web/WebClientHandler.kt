package web

import android.webkit.WebViewClient

/**
 * The WebViewClient of the app's page screens (mode 1: the news detail): pages and the links in
 * them open inside the WebView.
 */
class WebClientHandler(val mode: Int) : WebViewClient()
