/*
 * Keeps a state value in a single head record and reads it through the current snapshot, throwing
 * when that snapshot cannot see the record.
 */
package app.state

import base.SnapshotHolder
import app.snapshot.StateObject

abstract class SnapshotState(o: Any?, val policy: SnapshotMutationPolicy) :
    StateObject {
    var head: com.facebook.internal.g_2 = com.facebook.internal.g_2(o)

    fun readValue(): Any? = readableRecord().u

    final override fun toString() = "MutableState(value=${readableRecord().u})@${hashCode()}"

    // Only the head record is kept, so it has to be visible in the current snapshot
    private fun readableRecord(): com.facebook.internal.g_2 {
        val snapshot = SnapshotHolder.currentSnapshot()
        val record = head
        val recordId = record.n
        // A record cannot be read if its id is 0, if it is newer than the snapshot (for example id
        // 12 in snapshot 10), or if the snapshot marks it invalid.
        if (recordId == 0 || recordId > snapshot.id || snapshot.invalid.get(recordId)) {
            throw IllegalStateException(
                "Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied"
            )
        }
        return record
    }
}
