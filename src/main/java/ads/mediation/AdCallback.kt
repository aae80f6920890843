package ads.mediation

/** The callback of a TopOn controller: TopOn's auction could not get a bid from its network. */
interface AdCallback {
    fun onBiddingFailed()
}
