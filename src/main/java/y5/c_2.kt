/*
 * Declares the three calls androidx.webkit puts to a WebView provider factory: a provider for each
 * WebView, the shared statics, and the converter between platform and compat objects.
 */
package y5

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/** androidx.webkit's WebView provider factory, the members WebViewCompatStub serves. */
interface c_2 {
    fun createWebView(view: WebView): WebViewProviderBoundaryInterface

    fun getStatics(): StaticsBoundaryInterface

    fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface
}
