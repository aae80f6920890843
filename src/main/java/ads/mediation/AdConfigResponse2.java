/*
 * Gson model of a config response holding a nullable network list and two ints, bound by their
 * SerializedName keys. Only the list has a getter.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AdConfigResponse2 {
    @SerializedName("f3ih")
    @Nullable
    private List<RemoteConfig> networks;

    @SerializedName("p2qt")
    private int limit;

    @SerializedName("qfce")
    private int status;

    public final List<RemoteConfig> getNetworks() {
        return this.networks;
    }
}
