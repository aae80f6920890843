package app.fragment.strict

/**
 * What a FragmentStrictModePolicy asks for: the penalties (log, death) and the violations it
 * detects.
 */
public enum class StrictModeFlag {
    PENALTY_LOG,
    PENALTY_DEATH,
    DETECT_FRAGMENT_REUSE
}
