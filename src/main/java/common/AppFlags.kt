package common

/** Process-wide flags of the home screen. */
object AppFlags {
    /** Set once the pending-purchase check has been started in this process. */
    @JvmField
    var purchaseCheckStarted = false
}
