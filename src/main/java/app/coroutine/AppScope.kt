package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide coroutine scope: work launched here outlives screens and view models. It runs on
 * the IO dispatcher; callers switch to Main themselves before touching views or LiveData.
 */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    val scope: CoroutineScope
        get() = this
}
