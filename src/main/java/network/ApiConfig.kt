package network

/** The ids the app reports itself under (set by Analytics.init once they are known). */
object ApiConfig {
    @JvmField
    var clientId: String? = null

    @JvmField
    var deviceId: String? = null
}
