package app.sqlite

/** A list source that reloads itself when its data changed (androidx.activity.m_2 kind 15 runs the pending refresh). */
abstract class ConcatItemAdapter {
    @JvmField var isRefreshPending = false

    abstract fun refresh()
}
