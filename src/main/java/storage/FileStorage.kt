package storage

import com.bumptech.glide.c_2
import java.io.File

/** Files the app writes into its own files folder. */
object FileStorage {
    /** Writes [content] to the file [name] in the app's files folder; nothing is written for null content. */
    @JvmStatic
    fun saveToFile(name: String, content: String?) {
        if (content == null) return
        File(c_2.j().filesDir, name).writeText(content)
    }
}
