package app.translate

/** The backend's answer to an event upload: code below 300 means the events were taken. */
class ApiResult(@JvmField val code: Int, @JvmField val message: String?)
