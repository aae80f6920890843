/*
 * Gson model of a configuration response. The top level holds an enabled flag, a code and an
 * optional ConfigData. ConfigData holds optional lists of ErrorItem and AdGroup, and each AdGroup
 * holds an optional list of AdItem units. Every field binds to a short JSON key through
 * @SerializedName, so renaming a Java field is harmless but changing a key string stops that value
 * from parsing. A list whose key is absent comes back null, so callers must check it before
 * iterating.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdConfigResponse {
    /**
     * Null when this key is missing from the JSON, because Gson then leaves the field at its
     * default.
     */
    @SerializedName("wlvq")
    @Nullable
    private ConfigData config;

    @SerializedName("p2qt")
    private boolean enabled;

    @SerializedName("iwzq")
    private int code;

    @Nullable
    public final ConfigData getConfig() {
        return this.config;
    }

    /**
     * Payload under the config key; each list stays null unless its key is present.
     */
    public static final class ConfigData {
        @SerializedName("ehi5")
        @Nullable
        private List<ErrorItem> items;

        public final List<ErrorItem> getItems() {
            return this.items;
        }

        @SerializedName("behr")
        @Nullable
        private List<AdGroup> groups;

        public final List<AdGroup> getGroups() {
            return this.groups;
        }
    }

    public static final class ErrorItem {
        @SerializedName("i5va")
        private int code;

        public final int getCode() {
            return this.code;
        }

        @NotNull
        @SerializedName("xl4h")
        private String message;

        @NotNull
        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * Accessors come in pairs over the same field: getType and getId read type, getOrder and
     * getPriority read order, getLabel and getName read name, and getUnits and getEntries read
     * units.
     */
    public static final class AdGroup {
        @SerializedName("cp3t")
        private int type;

        @SerializedName("o2bt")
        private int order;

        @SerializedName("cc3c")
        @NotNull
        private String name;

        @SerializedName("zm3y")
        @Nullable
        private List<AdItem> units;

        public final int getType() {
            return this.type;
        }

        /**
         * Returns the raw List type, so callers get no element type; getEntries returns the same
         * list typed as List<AdItem>.
         */
        public final List getUnits() {
            return this.units;
        }

        public final int getOrder() {
            return this.order;
        }

        /** The group as the config parser reads it: units, name, order and type. */
        public final List<AdItem> getEntries() {
            return this.units;
        }

        public final String getLabel() {
            return this.name;
        }

        public final int getPriority() {
            return this.order;
        }

        public final int getId() {
            return this.type;
        }

        public final String getName() {
            return this.name;
        }
    }

    /**
     * When their keys are absent, the numeric fields default to 0 and the timestamp to 0L.
     */
    public static final class AdItem {
        @SerializedName("gcht")
        private int status;

        public final int getStatus() {
            return this.status;
        }

        @SerializedName("lk0q")
        private long timestamp;

        public final long getTimestamp() {
            return this.timestamp;
        }

        @SerializedName("i5va")
        private int count;

        public final int getCount() {
            return this.count;
        }

        @SerializedName("n2ym")
        private int limit;

        public final int getLimit() {
            return this.limit;
        }

        @NotNull
        @SerializedName("s7kh")
        private String name;

        @NotNull
        public final String getName() {
            return this.name;
        }

        @SerializedName("aaq4")
        private int type;

        public final int getType() {
            return this.type;
        }
    }
}
