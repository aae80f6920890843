/*
 * One open class implements many small interfaces at once, and each method gives a fixed or
 * trivial answer. Bitmaps are created and recycled directly, the WebView provider entry points
 * always throw UnsupportedOperationException, null-check callbacks throw IllegalArgumentException,
 * and the other methods return constants or casts. No method touches instance state, so the seven
 * companion instances are interchangeable. Null arguments are reported through
 * throwMissingArgument, which builds its message from an index.
 */
package app.translate

import android.graphics.Bitmap
import android.webkit.WebView
import java.util.ArrayList
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

open class WebViewCompatStub : b6.a0_2, dh.n0_2, k5.c0_2, kl.k_2, l2.c_2, kotlin.coroutines.i_2, qf.e_2, w2.q_2, y5.c_2,
    zg.r_2 {

    override fun a(bitmap: Bitmap) {
        // Recycles at once instead of keeping the bitmap for reuse, so the caller must not touch
        // it afterwards.
        bitmap.recycle()
    }

    override fun b(i: Int, i2: Int, config: Bitmap.Config): Bitmap? {
        // Always allocates a fresh bitmap with nothing pooled; e does the same.
        return Bitmap.createBitmap(i, i2, config)
    }

    override fun c(configuration: l2.b_2): l2.d_2 {
        // Copies the five configuration fields a through e, in order, into a new m2.h_2.
        return m2.h_2(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e)
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * No-op, like g.
     */
    override fun d() {
    }

    override fun e(i: Int, i2: Int, config: Bitmap.Config): Bitmap? {
        return Bitmap.createBitmap(i, i2, config)
    }

    override fun f(descriptor: of.d_2?) {
        // Only a null descriptor throws, with index 2 selecting reportCannotInferVisibility; a
        // non-null one is ignored.
        if (descriptor == null) {
            throwMissingArgument(2)
        }
    }

    override fun g(i: Int) {
    }

    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    override fun h(descriptor: rf.b_2?, list: ArrayList<*>) {
        // Index 0 selects the descriptor and reportIncompleteHierarchy wording.
        if (descriptor == null) {
            throwMissingArgument(0)
        }
    }

    @Throws(l5.a_2::class)
    override fun h0(reader: l5.b_2, scale: Float): Any {
        // Scales and then rounds to the nearest whole number, e.g. 2.4 scaled by 1.5 gives 3.6 and
        // then 4; the result is returned boxed as Any.
        val round = Math.round(k5.m_2.d(reader) * scale)
        return round
    }

    override fun l(): Array<String> {
        // Returns the one shared empty array, so a call allocates nothing.
        return EMPTY_STRINGS
    }

    override fun o(o: Any?): Any? {
        // Null passes through; any type other than xh.h0_2 throws ClassCastException.
        return o as xh.h0_2?
    }

    override fun u(factory: b6.e0_2): b6.z_2 {
        // The factory is not consulted; the same b6.h0_2.a is returned every time.
        return b6.h0_2.a
    }

    companion object {
        /**
         * Seven separate instances with no differing state; callers tell them apart only by field
         * name.
         */
        @JvmField
        val INSTANCE = WebViewCompatStub()

        @JvmField
        val BITMAP_POOL = WebViewCompatStub()

        @JvmField
        val LOADER_FACTORY = WebViewCompatStub()

        @JvmField
        val HELPER_FACTORY = WebViewCompatStub()

        @JvmField
        val ERROR_REPORTER = WebViewCompatStub()

        @JvmField
        val BODY_CONVERTER = WebViewCompatStub()

        @JvmField
        val VALUE_PARSER = WebViewCompatStub()

        @JvmField
        val EMPTY_STRINGS: Array<String> = arrayOf()

        // Reports a null argument passed to one of the error reporter callbacks
        @JvmStatic
        fun throwMissingArgument(index: Int) {
            // The three format arguments are the parameter name, the owning class and the method
            // name.
            val args = arrayOfNulls<Any>(3)
            // Index 1 names unresolvedSuperClasses and any other index names descriptor; index 2
            // picks reportCannotInferVisibility and any other picks reportIncompleteHierarchy, so
            // f's 2 gives descriptor of reportCannotInferVisibility.
            if (index != 1) {
                args[0] = "descriptor"
            } else {
                args[0] = "unresolvedSuperClasses"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            if (index != 2) {
                args[2] = "reportIncompleteHierarchy"
            } else {
                args[2] = "reportCannotInferVisibility"
            }
            val message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            // Always throws, so the function never returns normally.
            throw IllegalArgumentException(message)
        }
    }
}
