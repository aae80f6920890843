package ads.mediation

/** Where an SDK's start stands (BaseAdLoader.state). */
enum class LoadState {
    NONE, LOADING, SUCCEED, FAILED
}
