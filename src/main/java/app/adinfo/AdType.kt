package app.adinfo

/** The format an ad is shown as, recorded on its AdInfo when it is shown. */
enum class AdType {
    BANNER, NATIVE, INTER, OPEN, REWARD
}
