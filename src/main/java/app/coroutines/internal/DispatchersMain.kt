package app.coroutines.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main-thread dispatcher under the names the Java code uses. */
object DispatchersMain {
    @JvmField val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
    @JvmField val main: MainCoroutineDispatcher = Dispatchers.Main
    @JvmField val Main: MainCoroutineDispatcher = Dispatchers.Main
}
