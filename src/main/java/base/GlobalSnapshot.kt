/*
 * Snapshots the observer list under SnapshotHolder.lock: null when empty, the lone observer when
 * there is one, otherwise a lambda that calls each copied observer in order.
 */
package base

class GlobalSnapshot : Snapshot() {
    val applyObserver: ((Any) -> Unit)?

    init {
        this.applyObserver = synchronized(SnapshotHolder.lock) {
            val observers = if (SnapshotHolder.globalSnapshots.isNotEmpty()) SnapshotHolder.globalSnapshots.toMutableList() else null
            observers?.let { it.singleOrNull() ?: { state: Any -> it.forEach { observer -> observer(state) } } }
        }
    }
}
