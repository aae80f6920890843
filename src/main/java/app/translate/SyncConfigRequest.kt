package app.translate

/** Asks (KeyedJobRegistry, keyed by this class's name) for the user's config to be synced; id is the profile's id ("" for none). */
class SyncConfigRequest @JvmOverloads constructor(@JvmField val id: String = "")
