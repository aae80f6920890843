package fileutils

import java.io.File

/** File helpers. */
object FileUtils {
    /** The file at [path], or null for a blank path. */
    @JvmStatic
    fun getFileByPath(path: String?): File? = if (path.isNullOrBlank()) null else File(path)
}
