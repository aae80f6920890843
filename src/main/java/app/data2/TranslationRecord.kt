/*
 * One saved translation, sent to addGathering inside a BatchCollectRequest and read back from
 * queryGathering inside a PagedResult. No field can change after construction. fromText and toText
 * may be null, and by default Gson then leaves them out.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class TranslationRecord(
    deleteFlag: Int,
    uuid: String,
    fromLang: String,
    toLang: String,
    collectTime: Long,
    fromText: String?,
    toText: String?
) {
    @SerializedName(value = "uuid")
    val uuid: String

    @SerializedName(value = "delete_flag")
    val deleteFlag: Int

    @SerializedName(value = "from_lang")
    val fromLang: String

    @SerializedName(value = "to_lang")
    val toLang: String

    @SerializedName(value = "from_text")
    val fromText: String?
    @SerializedName(value = "to_text")
    val toText: String?
    @SerializedName(value = "collect_time")
    val collectTime: Long

    /**
     * The constructor takes deleteFlag first and collectTime fifth, which is not the order the
     * fields are declared in. Positional calls must follow the parameter list, not the
     * declarations.
     */
    init {
        this.deleteFlag = deleteFlag
        this.uuid = uuid
        this.fromLang = fromLang
        this.toLang = toLang
        this.collectTime = collectTime
        this.fromText = fromText
        this.toText = toText
    }
}
