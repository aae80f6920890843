package jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope the ad listeners start their follow-up jobs in: the main thread, for the app's lifetime. */
object DispatcherProvider {
    private val mainScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    @JvmStatic
    fun getMain(): CoroutineScope = mainScope
}
