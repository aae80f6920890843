/*
 * Body for submitDocument: the list of FileUploadRequest entries, sent under the key content.
 */
package app.data2

import com.google.gson.annotations.SerializedName

class DocumentRequest(content: List<FileUploadRequest>) {
    @SerializedName(value = "content")
    private var content: List<FileUploadRequest>

    init {
        this.content = content
    }
}
