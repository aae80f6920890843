package ads.mediation

// The placement's loads (AdSession2) are what this file names AdLoader.
import ads.mediation.AdSession2 as AdLoader

/**
 * Suspending wrapper that passes force to load unchanged.
 */
suspend fun AdLoader.loadSplash(force: Boolean){
    load(force)
}
