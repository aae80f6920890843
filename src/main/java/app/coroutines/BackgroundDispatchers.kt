package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The background dispatchers under the names the Java code uses: io for blocking work, the others for computation. */
object BackgroundDispatchers {
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO
    @JvmField val context: CoroutineDispatcher = Dispatchers.IO
    @JvmField val background: CoroutineDispatcher = Dispatchers.Default
    @JvmField val Default: CoroutineDispatcher = Dispatchers.Default
}
