package app.startup

/**
 * The screen an interstitial was shown over (the text screen's LanguageActionHandler): told when
 * the ad shows, fails to show and is closed.
 */
interface AccessibilityDelegateWrapper {
    fun resetLanguageView()

    fun refreshLanguageView()

    fun updateLanguageView()
}
