/*
 * Checks under Robolectric, with the plain Application, that a SingleLiveEvent delivers each value
 * to just one of its observers, and that a removed observer gets nothing.
 */
package app.dialog

import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleLiveEventTest {

    @Test
    fun eachValueReachesOnlyOneObserverOnce() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observeForever(Observer { first.add(it) })
        event.observeForever(Observer { second.add(it) })

        event.value = "open"
        event.value = "close"

        // Together the two lists hold each value exactly once and in order, whichever observer
        // took it.
        assertEquals(listOf("open", "close"), first + second)
        assertEquals(2, first.size + second.size)
    }

    @Test
    fun removedObserverGetsNothing() {
        val event = SingleLiveEvent<Int>()
        val seen = mutableListOf<Int>()
        val observer = Observer<Int> { seen.add(it) }
        event.observeForever(observer)
        event.removeObserver(observer)

        event.value = 1

        assertEquals(emptyList<Int>(), seen)
        // hasObservers being false confirms that removeObserver detached the only observer.
        assertEquals(false, event.hasObservers())
    }
}
