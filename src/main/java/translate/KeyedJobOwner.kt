package translate

/** The event that asks the splash (InitActivity) to close; InitActivity collects it under this class's name. */
class KeyedJobOwner
