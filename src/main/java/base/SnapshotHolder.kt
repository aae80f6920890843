/*
 * Holds the shared lock, the observer list and the current global snapshot. currentSnapshot
 * searches the value read from LOCK_OWNER for the calling thread's id and falls back to
 * currentGlobalSnapshot when there is no entry.
 */
package base

import androidx.appcompat.widget.z_2
import java.util.concurrent.atomic.AtomicReference
import w.a_2

object SnapshotHolder {
    val LOCK_OWNER = z_2(3, null)
    val lock = Any()
    val globalSnapshots: ArrayList<(Any) -> Unit>
    val currentGlobalSnapshot: AtomicReference<Snapshot>

    init {
        ArrayList<Any>()
        // Must be assigned before GlobalSnapshot() runs, because that constructor reads this list
        // and lock while this object is still initializing.
        globalSnapshots = ArrayList()
        val globalSnapshot = GlobalSnapshot()
        PersistentIntSet.EMPTY.withBitOne()
        currentGlobalSnapshot = AtomicReference<Snapshot>(globalSnapshot)
        currentGlobalSnapshot.get()
    }

    val currentSnapshot: Snapshot
        get() {
            val threadMap = (LOCK_OWNER.u as AtomicReference<*>).get() as a_2
            val threadId = Thread.currentThread().id
            // Binary search for the current thread among the map's sorted thread ids
            var index = -1
            var high = threadMap.a - 1
            // A starting high of -1 skips the search, leaving index at -1.
            if (high != -1) {
                val keys = threadMap.b
                if (high != 0) {
                    var low = 0
                    var found = false
                    while (low <= high) {
                        val mid = (low + high) ushr 1
                        // Example: keys [3, 8, 12] with thread id 9. Mid 1 gives -1, so low
                        // becomes 2; mid 2 gives 3, so high becomes 1. The loop exits with index
                        // -3.
                        val difference = keys[mid] - threadId
                        if (difference < 0L) {
                            low = mid + 1
                        } else if (difference > 0L) {
                            high = mid - 1
                        } else {
                            index = mid
                            found = true
                            break
                        }
                    }
                    if (!found) index = -(low + 1)
                } else {
                    val key = keys[0]
                    if (key == threadId) {
                        index = 0
                    } else if (key > threadId) {
                        index = -2
                    }
                }
            }
            // Any negative index means no entry, so the global snapshot is returned.
            return (if (index >= 0) threadMap.c[index] else null) as Snapshot? ?: currentGlobalSnapshot.get()
        }
}
