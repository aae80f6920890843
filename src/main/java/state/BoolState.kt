package state

import app.state.LoadState

/** Not loading: [endReached] tells whether the last page has come (true) or more may follow. */
class BoolState(val endReached: Boolean) : LoadState() {
    override fun equals(other: Any?) = other is BoolState && other.endReached == endReached

    override fun hashCode() = endReached.hashCode()
}
