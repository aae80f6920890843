/*
 * Locks a named lock file for threads and, optionally, for processes. Every FileLock2 on the same
 * path shares one ReentrantLock through a global registry. lock always takes that thread lock
 * first and can then take an OS lock on the file's channel. unlock closes the channel, which drops
 * the file lock, and then releases the thread lock. Each lock call must be paired with one unlock
 * on the same thread.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class FileLock2(lockDir: File, name: String, val exclusive: Boolean) {

  val lockFile =
    File(lockDir, "${name}.lck")

  // One in-process lock per lock file path
  val threadLock: Lock =
      synchronized(lockRegistry) {
        lockRegistry.getOrPut(lockFile.absolutePath) {
          ReentrantLock()
        }
      }

  var channel: FileChannel? = null

  fun lock(inProcess: Boolean) {
    threadLock.lock()
    // With false, only the thread lock is held and no file is opened.
    if (!inProcess) return

    // If opening or locking the file throws an IOException, channel is left null. lock then
    // returns normally while holding only the thread lock.
    channel =
      try {
        lockFile.parentFile?.mkdirs()
        FileOutputStream(lockFile)
          .channel.apply {
            try {
              lock()
            } catch (e: IOException) {
              // The channel is closed before rethrowing, so a failed lock does not keep the file
              // open.
              close()
              throw e
            }
          }
      } catch (e: IOException) {
        null
      }
  }

  fun unlock() {
    try {
      channel?.close()
    } catch (e: IOException) {
      // ignore
    }
    // The thread lock is released last, after the file lock is gone. ReentrantLock throws
    // IllegalMonitorStateException if the calling thread does not hold it.
    threadLock.unlock()
  }

  companion object {
    val lockRegistry = HashMap<String, Lock>()
  }
}
