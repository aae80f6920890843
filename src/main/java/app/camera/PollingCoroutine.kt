/*
 * Waits firstDelayMs only when it is positive, adMissing is false and bannerEnabled is true, then
 * calls loadBanner every 20 seconds until cancelled.
 */
package app.camera

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun TransDetailDialog.pollBanner(firstDelayMs: Long){

    // 首次：延迟 firstDelayMs 后再开始
    if (firstDelayMs > 0 && !this.adMissing && bannerEnabled) {
        delay(firstDelayMs)
    }

    // 轮询：支持取消（取消时 while(isActive) 会退出）
    while (coroutineContext.isActive) {
        loadBanner(false, false)
        delay(20_000L)
    }

}
