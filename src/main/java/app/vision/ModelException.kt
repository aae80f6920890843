package app.vision

/** A failure of the on-device image/model code, with its error [code]. */
class ModelException(val code: Int, message: String, cause: Throwable? = null) : Exception(message, cause)
