package app.permission

/** Shared permission outcome callbacks. */
object PermissionCallbacks {
    /** A denied storage permission leaves the screen as it is. */
    @JvmField
    val ON_DENIED: () -> Unit = {}
}
