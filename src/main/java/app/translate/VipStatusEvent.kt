package app.translate

/**
 * Sent on KeyedJobRegistry (keyed by this class's name) when the VIP flag (PrefStore zsgjwlti)
 * changed; screens that show ads or locks read the flag again.
 */
class VipStatusEvent
