package adapter

/** Hands a backend answer (an app.translate.ApiResult, or the Throwable of a failed request) on to its handler; kind 1 passes it as it came. */
class ResultAdapter(private val handler: (Any?) -> Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = handler(result)
}
