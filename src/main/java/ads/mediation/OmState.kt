package ads.mediation

/** Load state of one ad: not started, loading, loaded, failed. */
enum class OmState {
    OM_NONE, OM_PENDING, OM_SUCCESS, OM_FAILED
}
