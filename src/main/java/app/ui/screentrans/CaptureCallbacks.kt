package app.ui.screentrans

import java.io.File

/**
 * Who waits on a screenshot file, by its canonical path: callbacks run when the capture of that file
 * starts (the frame is taken a moment later), results when it has ended, with 0 for saved, 1 for a
 * capture or write error, 2 for a screen capture that was refused or never started.
 */
object CaptureCallbacks {
    val callbacks: MutableMap<String, (File) -> Unit> = HashMap()
    val results: MutableMap<String, (Int, File) -> Unit> = HashMap()

    fun completeCapture(resultCode: Int, file: File) {
        results.remove(file.canonicalPath)?.invoke(resultCode, file)
    }
}
