package app.locking

/** The store's lock (or its database) could not be had in time. */
class LockTimeoutException(message: String, cause: Throwable?) : RuntimeException(message, cause)
