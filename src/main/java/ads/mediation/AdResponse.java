/*
 * Gson model of a server reply whose JSON keys differ from the field names; of its fields only the
 * payload has a getter, and that value may be null.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class AdResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("aqou")
    @Nullable
    private String message;

    @SerializedName("p2qt")
    private boolean success;

    @SerializedName("wlvq")
    @Nullable
    private AdConfigResponse2 payload;

    @SerializedName("cxxo")
    @Nullable
    private String debugInfo;

    public final AdConfigResponse2 getPayload() {
        return this.payload;
    }
}
