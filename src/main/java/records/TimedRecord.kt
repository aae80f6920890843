package records

/** A record stamped with the time it was made (null when unknown). */
interface TimedRecord {
    val time: Long?
}
