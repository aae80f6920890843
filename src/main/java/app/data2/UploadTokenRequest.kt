package app.data2

import com.google.gson.annotations.SerializedName

/**
 * Asks document/refreshToken for an upload URL for one file.
 */
class UploadTokenRequest(fileKey: String, fileName: String) {
    @SerializedName(value = "file_key")
    private var fileKey: String
    @SerializedName(value = "file_name")
    private var fileName: String

    init {
        this.fileKey = fileKey
        this.fileName = fileName
    }
}
