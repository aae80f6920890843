package h2

/**
 * The invalidation state androidx.activity.m_2 (kind 7) resets when the database auto-closes:
 * l = the lock, g = whether the triggers are set up, i = which tables are observed.
 */
class k_2 {
    @JvmField val l = Any()
    @JvmField var g = false
    @JvmField val i = ObservedTables(0)

    /** b = per table: observed; d = the triggers need a sync. */
    class ObservedTables(count: Int) {
        @JvmField val b = BooleanArray(count)
        @JvmField var d = false
    }
}
