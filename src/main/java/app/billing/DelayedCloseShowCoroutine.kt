package app.billing

import android.view.View
import com.ai.language.open.translate.ui.discount.DiscountActivity
import kotlinx.coroutines.delay

/**
 * Shows the close button of the discount screen after a short delay.
 */
class DelayedCloseShowCoroutine(
    val activity: DiscountActivity,
) {
    suspend fun run() {
        delay(1000L)
        // This throws if the binding was cleared during the one-second delay.
        activity.binding!!.imageView.setVisibility(View.VISIBLE)
    }
}
