package app.view.util

/** What AnimatorListener (kind 0) tells of an animation: it started, ended or was cancelled. */
interface AnimatorCallback {
    fun onStart()

    fun onEnd()

    fun onCancel()
}
