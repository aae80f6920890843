package app.fileio

import androidx.exifinterface.media.ExifInterface
import java.io.File

/** Reads a picture file's EXIF data. */
class ExifReader(private val file: File) {

    /** The EXIF orientation (1 upright, 3, 6, 8 turned by 180°, 90°, 270°; 1 when none is written). */
    val orientation: Int
        get() = ExifInterface(file.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
}
