package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Selects which pay goods listPayGoods answers with, serialized as power_type.
 */
class PowerTypeRequest {
    @SerializedName(value = "power_type")
    private var powerType: Int = 0

    fun setPowerType(powerType: Int) {
        this.powerType = powerType
    }
}
