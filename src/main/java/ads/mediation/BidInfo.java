/*
 * Gson model of one bid. It holds session, network, ad unit and placement ids, a token, an
 * extra-data string and a price. The accessors read the fields directly: adm returns the same
 * value as getToken, and nurl and lurl both return extraData, as getExtraData does. Each string
 * stays null when its key is absent from the JSON.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class BidInfo {
    @SerializedName("xu1a")
    @Nullable
    private String sessionId;

    @SerializedName("iiz2")
    @Nullable
    private String networkId;

    @SerializedName("zffl")
    @Nullable
    private String adUnitId;

    @SerializedName("o51e")
    @Nullable
    private String extraData;

    @SerializedName("m9dq")
    @Nullable
    private String token;

    @SerializedName("xhha")
    @Nullable
    private String placementId;

    /**
     * Defaults to 0.0 when its key is absent.
     */
    @SerializedName("o1pv")
    private double price;

    /** The bid's ad markup, handed to the network that loads it. */
    public final String adm() {
        return this.token;
    }

    /** The bid's notice URL, with the price and loss macros the network fills. */
    public final String nurl() {
        return this.extraData;
    }

    /**
     * Returns the same extraData as nurl, so both URLs share one value.
     */
    public final String lurl() {
        return this.extraData;
    }

    public final String getExtraData() {
        return this.extraData;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getNetworkId() {
        return this.networkId;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final double getPrice() {
        return this.price;
    }
}
