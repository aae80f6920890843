package ads

/** The screen group AdManager.setScene records for the next ad requests. */
enum class AdScene {
    DEFAULT
}
