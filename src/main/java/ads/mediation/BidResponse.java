/*
 * Gson model of a bid reply holding a session id, bid id, currency and one bid object. Every field
 * may be null, and only the bid and the currency have getters.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BidResponse {
    @SerializedName("zffl")
    @Nullable
    private String sessionId;

    @SerializedName("bidid")
    @Nullable
    private String bidId;

    @SerializedName("cur")
    @Nullable
    private String currency;

    @SerializedName("bid")
    @Nullable
    private BidInfo bid;

    public final BidInfo getBid() {
        return this.bid;
    }

    public final String getCurrency() {
        return this.currency;
    }
}
