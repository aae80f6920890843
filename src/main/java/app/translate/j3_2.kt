package app.translate

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Context keys under the shrunk names: x = the Job's key. */
object j3_2 {
    @JvmField
    val x: CoroutineContext.Key<Job> = Job
}
