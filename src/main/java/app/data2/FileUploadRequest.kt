/*
 * Describes one uploaded file inside a DocumentRequest, pairing its file_key with its path. Both
 * are set once, in the constructor.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class FileUploadRequest(fileKey: String, path: String) {
    @SerializedName(value = "file_key")
    private var fileKey: String
    @SerializedName(value = "path")
    private var path: String

    init {
        this.fileKey = fileKey
        this.path = path
    }
}
