package ads.mediation

/**
 * Suspending wrapper that passes force to load unchanged.
 */
suspend fun AdLoader.loadSplash(force: Boolean){
    load(force)
}
