package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Install attribution sent to adsChannel/get. Unset fields stay null and are left out of the JSON.
 */
class AttributionInfo {
    @SerializedName(value = "af_status")
    private var afStatus: String? = null
    @SerializedName(value = "media_source")
    private var mediaSource: String? = null

    fun setAfStatus(afStatus: String) {
        this.afStatus = afStatus
    }

    fun setMediaSource(mediaSource: String) {
        this.mediaSource = mediaSource
    }
}
