package app.translate

/** Posted (KeyedJobRegistry, keyed by this class's name) when the user's paid state changed; home updates its ad and offer icons. */
class VipStatusEvent
