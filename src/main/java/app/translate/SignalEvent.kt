package app.translate

/** A bare signal posted on KeyedJobRegistry under this class's name (its collectors only need to hear it). */
class SignalEvent
