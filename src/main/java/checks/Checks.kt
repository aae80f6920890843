package checks

/** Argument checks. */
object Checks {
    /** Fails with NullPointerException when [value] is null. */
    @JvmStatic
    fun verify(value: Any?) {
        requireNotNull(value)
    }
}
