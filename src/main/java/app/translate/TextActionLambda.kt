/*
 * Hands each Text result, with the captured enabled flag, index and action, to layoutTextBlocks
 * inside a block passed to p5.a_2.n on ToastUtils.scope.
 */
package app.translate

// Launches a TextLayoutCoroutine for each recognized text result
class TextActionLambda(@JvmField val enabled: Boolean, @JvmField val index: Int, @JvmField val action: Function2<*, *, *>) : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<com.google.mlkit.vision.text.Text, Unit> {
    override fun invoke(o: com.google.mlkit.vision.text.Text) {
        val result = o
        val scope =
            ToastUtils.scope
        p5.a_2.n(
            scope,
            null,
            0,
            {
                // The cast is unchecked, so a mismatched function fails only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                layoutTextBlocks(result, enabled, index, action as (Boolean, ArrayList<TextLayoutInfo>) -> Unit)
            }, 3
        )
    }
}
