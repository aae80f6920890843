package app.state

/** A state handed to app.support.CompatHelper.onStateUpdate. */
interface AdState
