package app.translate

/** An event sent on KeyedJobRegistry, keyed by this class's name, when a service registered. */
class RegistrationEvent
