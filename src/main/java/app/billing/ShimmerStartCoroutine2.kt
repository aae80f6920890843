/*
 * Waits 1.5 seconds, then starts the repeating shake loop in the activity's lifecycle scope.
 */
package app.billing

import androidx.lifecycle.lifecycleScope
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShimmerStartCoroutine2(
    private val activity: DiscountMainActivity
) {
    suspend operator fun invoke() {
        delay(1500)
        val shimmerView = activity.binding.shimmerLayout
        // The job is stored in activity.disposable so it can be cancelled, and lifecycleScope also
        // ends it when the activity is destroyed.
        activity.disposable = activity.lifecycleScope.launch {
            // Passing the launched scope makes the loop's isActive check follow this job.
            ShimmerLoopCoroutine2(shimmerView).invoke(this)
        }
    }
}
