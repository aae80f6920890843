package app.billing

import android.view.View
import app.translate.TranslateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Repeats the shimmer effect on [view] every five seconds while the scope is active.
 */
class ShimmerLoopCoroutine(
    val view: View,
) {
    suspend fun run(scope: CoroutineScope) {
        // The loop ends when the scope is cancelled, and delay also throws on cancellation.
        while (scope.isActive) {
            TranslateHelper.shakeView(view)
            delay(5000L)
        }
    }
}
