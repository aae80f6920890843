/*
 * Gson model for a remote configuration, whose fields Gson fills by reflection from the JSON keys
 * in SerializedName. Only config and timestamp have getters; the retry and interval counts have no
 * accessor in this class.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class RemoteConfig {

    @SerializedName("lk0q")
    private long timestamp;

    /**
     * Null when the key is absent from the JSON, and getConfig then returns null.
     */
    @SerializedName("wlvq")
    @Nullable
    private BidResponse config;

    @SerializedName("cwel")
    private int minRetries;

    @SerializedName("n1ih")
    private int retryCount;

    @SerializedName("g0le")
    private int interval;

    @Nullable
    public final BidResponse getConfig() {
        return this.config;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
