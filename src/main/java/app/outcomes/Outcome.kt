package app.outcomes

/** The result a store step gives when it has nothing to report. */
enum class Outcome {
    DEFAULT
}
