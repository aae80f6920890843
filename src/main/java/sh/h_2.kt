package sh

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * A flow collected in another context through a buffer of the given capacity and overflow policy
 * (kotlinx's flowOn + buffer; capacity -3 = the default buffer).
 */
class h_2<T>(
    private val source: rh.b_2<T>,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val overflow: qh.a_2
) : rh.b_2<T> {
    override suspend fun c(collector: rh.c_2<T>) {
        val bufferCapacity = if (capacity == -3) Channel.BUFFERED else capacity
        flow<T> {
            source.c(object : rh.c_2<T> {
                override suspend fun a(value: T) = emit(value)
            })
        }.flowOn(context).buffer(bufferCapacity, overflow).collect { collector.a(it) }
    }
}
