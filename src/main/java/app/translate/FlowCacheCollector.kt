/*
 * Shares one flow per key through a registry map and collects it forever, passing each value to
 * the callback.
 */
package app.translate

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class FlowCacheCollector(private val key: String, private val action: (Any?) -> Unit) {

    // 按 key 复用同一个 SharedFlow 并持续收集
    suspend fun collect(): Nothing {
        val flows = KeyedJobRegistry.jobs
        val flow = flows.getOrPut(key) {
            // No replay or buffer: emitters suspend until a collector takes each value.
            MutableSharedFlow(
                replay = 0,
                extraBufferCapacity = 0,
                onBufferOverflow = BufferOverflow.SUSPEND
            )
        }
        flow.collect { action(it) }
    }
}
