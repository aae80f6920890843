package app.translate

/** An event sent on KeyedJobRegistry, keyed by this class's name, when storage is set up. */
class PendingTask
