package statuscallback

/** Told whether an operation succeeded, with its message. */
interface StatusListener {
    fun onStatus(success: Boolean, message: String?)
}

/** Keeps the last status message it was told. */
class StatusHolder {
    @JvmField
    var message: String? = null
}
