package app.speech

/** The text translation screen's three states (TextTransActivity.state, applyState). */
enum class AdCacheLoadTask {
    INPUT,
    TRANSLATE,
    RESULT
}
