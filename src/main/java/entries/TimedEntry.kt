package entries

/** An entry stamped with the time it was made (null when unknown). */
interface TimedEntry {
    val time: Long?
}
