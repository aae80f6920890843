package app.billing

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts the repeating shimmer on the dialog after a short delay.
 */
class ShimmerStartCoroutine(
    val owner: SubscriptionDialog,
) {
    suspend fun run() {
        delay(1500L)
        // The binding must still exist after the 1.5-second delay, or this throws.
        val shimmerLayout = owner.binding!!.shimmerLayout
        // The job is kept on the dialog so the endless loop can be cancelled; it also ends with
        // lifecycleScope.
        owner.pendingJob = owner.lifecycleScope.launch {
            ShimmerLoopCoroutine(shimmerLayout).run(this)
        }
    }
}
