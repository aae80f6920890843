package app.adapter

/**
 * A list row that tells the list adapter's diff whether another row is the same item and whether
 * its contents changed.
 */
interface DiffableItem {
    fun areItemsTheSame(other: Any?): Boolean

    fun areContentsTheSame(other: Any?): Boolean
}
