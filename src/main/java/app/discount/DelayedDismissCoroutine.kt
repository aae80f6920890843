/*
 * Waits 500 ms, reports pendingType to onSelected and dismisses. Because it runs in
 * lifecycleScope, it is cancelled if the dialog is destroyed first.
 */
package app.discount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// 自动关闭
class DelayedDismissCoroutine(
    private val owner: ModelPickerDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(500L)
        with(owner) {
            onSelected?.invoke(pendingType)
            dismissAllowingStateLoss()
        }
    }
}
