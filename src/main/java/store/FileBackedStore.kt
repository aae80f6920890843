package store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import stream.DataStream
import java.io.File

/**
 * A [Store] kept in [file]: [read] turns the file's bytes into the value (null bytes: none yet),
 * [write] the value into bytes; updates run one at a time and are written before [data] sees them.
 */
class FileBackedStore<T>(
    private val file: File,
    private val read: (ByteArray?) -> T,
    private val write: (T) -> ByteArray
) : Store<T> {
    private val mutex = Mutex()
    private val state = MutableStateFlow(read(if (file.exists()) file.readBytes() else null))

    override val data: DataStream<T> = state

    override suspend fun update(transform: suspend (T) -> T): T = mutex.withLock {
        val next = transform(state.value)
        if (next != state.value) {
            file.parentFile?.mkdirs()
            file.writeBytes(write(next))
            state.value = next
        }
        next
    }
}
