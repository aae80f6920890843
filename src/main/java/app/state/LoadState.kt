package app.state

/** The state of a list's load-more footer. */
abstract class LoadState {
    /** The next page is being loaded. */
    object LOADING : LoadState()
}
