package app.translate

/** Asks (KeyedJobRegistry, keyed by this class's name) for the account to be synced; value is what the sender hands on (a scene id, or the sync's outcome). */
class SyncAccountRequest(@JvmField val value: Any?)
