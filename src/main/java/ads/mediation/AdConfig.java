/*
 * A Gson-mapped ad configuration: a nullable list of SourceConfig entries and one AdSettings
 * block. Every field is bound by @SerializedName to a short JSON key, so renaming a Java field
 * leaves parsing intact, but changing a key string breaks the match with existing JSON. Gson fills
 * the private fields by reflection, and the setters let code build or edit a config directly. Only
 * the source list has a getter; none of the fields in the two nested classes has one.
 */
package ads.mediation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AdConfig {
    /**
     * Null when the JSON lacks this key or after setSources(null), so callers of getSources must
     * handle null.
     */
    @SerializedName("i5eh")
    @Nullable
    private List<SourceConfig> sources;
    @SerializedName("fuz3")
    @Nullable
    private AdSettings settings;


    /**
     * Returns the stored reference itself, so a caller that changes the list changes this config.
     */
    @Nullable
    public final List<SourceConfig> getSources() {
        return this.sources;
    }

    /**
     * Takes an ArrayList but stores it as a List; the reference is kept as given and may be null.
     */
    public final void setSources(
            @Nullable
            ArrayList<SourceConfig> list) {
        this.sources = list;
    }

    public final void setSettings(
            @Nullable
            AdSettings adSettings) {
        this.settings = adSettings;
    }

    /**
     * Display and tracking values for an ad. Int and long fields stay 0 and strings stay null when
     * their key is absent from the JSON.
     */
    public final static class AdSettings{
        @SerializedName("jidu")
        private int sortOrder;
        @SerializedName("gwo8")
        private int retryCount;
        @SerializedName("i1xb")
        @org.jetbrains.annotations.Nullable
        private String name;
        /**
         * The keys used for width and height are also used by SourceConfig, where they map to
         * priority and weight; each class reads them under its own meaning.
         */
        @SerializedName("bdg6")
        private int width;
        @SerializedName("wp8n")
        private int height;
        @SerializedName("ytx0")
        @org.jetbrains.annotations.Nullable
        private String clickUrl;
        @SerializedName("ojh8")
        @org.jetbrains.annotations.Nullable
        private String trackUrl;
        @SerializedName("zz0f")
        @org.jetbrains.annotations.Nullable
        private String impressionUrl;
        @SerializedName("j6hg")
        @org.jetbrains.annotations.Nullable
        private String iconUrl;
        @SerializedName("ubiy")
        @org.jetbrains.annotations.Nullable
        private String imageUrl;
        @SerializedName("zqif")
        @org.jetbrains.annotations.Nullable
        private String description;
        @SerializedName("cc3c")
        @org.jetbrains.annotations.Nullable
        private String region;
        @SerializedName("zezy")
        @org.jetbrains.annotations.Nullable
        private String label;
        @SerializedName("nokf")
        @org.jetbrains.annotations.Nullable
        private String format;
        /**
         * startTime and endTime have no setter, so their values come only from parsed JSON.
         */
        @SerializedName("pkva")
        private long startTime;
        @SerializedName("gdpd")
        private long endTime;
        @SerializedName("kzp5")
        private int priority;

        /**
         * Sets retryCount back to 0. No other shown method writes it, so any other value comes
         * from parsed JSON.
         */
        public final void resetRetryCount() {
            this.retryCount = 0;
        }
        public final void setPriority(int priority) {
            this.priority = priority;
        }

        public final void setFormat(
                @Nullable
                String format) {
            this.format = format;
        }

        public final void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public final void setTrackUrl(
                @Nullable
                String trackUrl) {
            this.trackUrl = trackUrl;
        }

        public final void setLabel(@Nullable String label) {
            this.label = label;
        }

        public final void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public final void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final void setHeight(int height) {
            this.height = height;
        }
    }
    /**
     * One ad source entry, mapped from a JSON object inside the sources list.
     */
    public final static class SourceConfig{
        @SerializedName("kblu")
        @Nullable
        private String networkName;
        @SerializedName("zn0y")
        @Nullable
        private String placementId;
        @SerializedName("bdg6")
        private int priority;
        /**
         * Kept as a long, and 0 when the key is absent.
         */
        @SerializedName("lk0q")
        private long timeoutMs;
        @SerializedName("wp8n")
        private int weight;


        public final void setNetworkName(
                @Nullable
                String networkName) {
            this.networkName = networkName;
        }

        public final void setPlacementId(
                @Nullable
                String placementId) {
            this.placementId = placementId;
        }

        public final void setPriority(int priority) {
            this.priority = priority;
        }

        public final void setWeight(int weight) {
            this.weight = weight;
        }

        public final void setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }

}
