package ads.mediation

/** Why a bid lost, as its loss notice tells the network. */
enum class LossReason {
    LOST_TO_HIGHER_BIDDER, INTERNAL, OTHER
}
