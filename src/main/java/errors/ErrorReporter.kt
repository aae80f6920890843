package errors

/** Reports a caught failure of the ad code; the app sends no crash reports, so it is printed. */
object ErrorReporter {
    @JvmStatic
    fun report(t: Throwable) {
        t.printStackTrace()
    }
}
