package app.translate

/** Posted (KeyedJobRegistry, keyed by this class's name) when the app's config changed; home refreshes it and its banner. */
class ConfigEvent
