/*
 * Fetches user power on Dispatchers.IO and passes the results to VipStatusHandler. On failure,
 * when retryCount is false, DelayedRefreshTask is launched in ToastUtils.scope.
 */
package app.discount2

import app.data2.ConfigRepository
import app.translate.TranslateHelper
import app.translate.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

suspend fun ScheduleTask(
    retryCount: Boolean,
    isBackground: Boolean
) {
    try {
        ConfigRepository.api().getUserPower(ConfigRepository.userPowerRequest()).flowOn(Dispatchers.IO).collect(VipStatusHandler(retryCount, isBackground))
    } catch (throwable: Throwable) {
        throwable.stackTraceToString()
        if (!retryCount) {
            // For example, a TranslateHelper.retryCount of 3 gives 3000 ms, and 4 or more gives
            // 5000 ms.
            val delayMs = if (TranslateHelper.retryCount < 4) 3000L else 5000L
            ToastUtils.scope.launch(Dispatchers.IO) {
                DelayedRefreshTask(delayMs, isBackground)
            }
        }
    }
}
