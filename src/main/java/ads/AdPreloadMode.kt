package ads

/** How AdManager.preloadInsert loads: DEFAULT as a normal request, PRELOAD ahead of the splash. */
enum class AdPreloadMode {
    DEFAULT, PRELOAD
}
