// A stand-in for Firebase Crashlytics' breadcrumb handler and log writer, not the real SDK: a
// breadcrumb is written to the core's log on the controller's executor, stamped with the time
// since the core started.
package crashlog

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BreadcrumbHandler(@JvmField val core: CrashCore)

class CrashCore {
    @JvmField val startTime: Long = System.currentTimeMillis()
    @JvmField val controller = CrashController()
}

class CrashController {
    @JvmField val tasks: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField val log = ArrayList<String>()
}

class LogWriteTask(private val controller: CrashController, private val elapsed: Long, private val message: String) : Runnable {
    override fun run() {
        synchronized(controller.log) { controller.log.add("$elapsed $message") }
    }
}
