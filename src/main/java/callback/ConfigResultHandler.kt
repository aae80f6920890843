package callback

/** Takes the backend's answer to the report Analytics.init sends once the device ids are known; the answer carries nothing the app keeps. */
object ConfigResultHandler : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = Unit
}
