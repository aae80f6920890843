package app.priorities

/** An event's delivery priority, as stored in the transport database. */
enum class Priority {
    DEFAULT, VERY_LOW, HIGHEST
}

/** Stored priority values to [Priority] (the enum's order). */
object PriorityMapping {
    @JvmStatic
    fun fromValue(value: Int): Priority = Priority.values().getOrNull(value)
        ?: throw IllegalArgumentException("Unknown Priority for value $value")

    @JvmStatic
    fun toValue(priority: Priority): Int = priority.ordinal
}
