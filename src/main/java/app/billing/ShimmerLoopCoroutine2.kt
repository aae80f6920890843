/*
 * Shakes a view every five seconds until the given scope is cancelled.
 */
package app.billing

import android.view.View
import app.translate.TranslateHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ShimmerLoopCoroutine2(private val view: View) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            TranslateHelper.shakeView(view)
            // delay is cancellable, so cancelling the job ends the loop here as well.
            delay(5000)
        }
    }
}
