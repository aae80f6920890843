package app.translate

// Launches a TextLayoutCoroutine for each recognized text result
class TextActionLambda(@JvmField val enabled: Boolean, @JvmField val index: Int, @JvmField val action: Function2<*, *, *>) : ye.k_2<Unit>(1),
    Function1<lc.f_2, Unit> {
    override fun invoke(o: lc.f_2) {
        val result = o
        val scope =
            ToastHelper.scope
        // Each invocation hands a new TextLayoutCoroutine for this result to the shared
        // ToastHelper scope.
        p5.a_2.n(
            scope,
            null,
            0,
            TextLayoutCoroutine(
                result,
                enabled,
                index,
                action,
                null
            ), 3
        )
    }
}
