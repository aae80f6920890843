package app.ui2

/** What the rating dialog asks first: stars (RATING) or a good / not good choice (SELECT). */
enum class AdLoadState {
    RATING,
    SELECT
}
