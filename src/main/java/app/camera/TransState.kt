package app.camera

/**
 * The camera screen's states: NORMAL shows the live preview, LOADING holds the taken picture while
 * its text is recognised, RESULT shows the picture with the translated labels.
 */
enum class TransState {
    NORMAL,
    LOADING,
    RESULT
}
