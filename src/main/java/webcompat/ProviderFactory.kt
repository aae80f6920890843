package webcompat

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** The WebView provider's factory as androidx.webkit's glue asks it (the members DelegatingHolder serves). */
interface ProviderFactory {
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface

    fun getSupportedFeatures(): Array<String>
}
