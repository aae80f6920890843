package b6

import android.graphics.Bitmap

/*
 * Glide's bitmap pool and model-loader factory in the shrunk shapes app.translate.WebViewCompatStub
 * implements (a = put, b = get, e = getDirty, d = clearMemory, g = trimMemory; the loader factory is w2.q_2).
 */

interface a0_2 {
    fun a(bitmap: Bitmap)

    fun b(i: Int, i2: Int, config: Bitmap.Config): Bitmap?

    fun d()

    fun e(i: Int, i2: Int, config: Bitmap.Config): Bitmap?

    fun g(i: Int)
}

/** A model loader. */
interface z_2

/** The registry a loader factory builds from. */
interface e0_2

/** The loader that hands the model itself on as its data (Glide's UnitModelLoader): a is the one instance. */
class h0_2 private constructor() : z_2 {
    companion object {
        @JvmField
        val a = h0_2()
    }
}
