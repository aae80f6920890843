package compat

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

/** The app's activity base: an AppCompatActivity that can post actions to run after the current one. */
open class ComponentHostActivity : AppCompatActivity() {
    private val handler = Handler(Looper.getMainLooper())

    /** Actions posted with postAction that have not run yet; clearing it drops them. */
    var taskList: MutableList<() -> Unit>? = null

    /** Runs action on the main thread after what is running now, unless taskList is cleared first. */
    fun postAction(action: () -> Unit) {
        val list = taskList ?: mutableListOf<() -> Unit>().also { taskList = it }
        list.add(action)
        handler.post {
            if (list.remove(action)) action()
        }
    }
}
