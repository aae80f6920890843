package base

/**
 * A snapshot as SnapshotHolder hands it out. The copy makes one kind, GlobalSnapshot, which is the
 * first snapshot opened: its id is 1 and no snapshot id is invalid in it.
 */
abstract class Snapshot {
    val id: Int = 1

    val invalid: PersistentIntSet = PersistentIntSet.EMPTY
}
