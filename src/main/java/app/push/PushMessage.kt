package app.push

import android.graphics.Bitmap

/**
 * One notification to show: its title and text, small icon, push type (code, e.g. 401 text, 411
 * today in history), the data its tap carries (payload: a text, an address, an id), and an image.
 */
class PushMessage {
    var title: String = ""
    var content: String = ""
    var iconRes: Int = 0
    var code: Int = 0
    /** Made on the device (the local reminders), not sent by the server. */
    var isLocal: Boolean = false
    var payload: String? = null
    var bitmap: Bitmap? = null
    /** The image is shown large (loaded and cropped) rather than as a thumbnail. */
    var isBigPicture: Boolean = false

    companion object {
        /** Images of the shown notifications by notification id, recycled when it is dismissed. */
        @JvmField
        val bitmapCache = HashMap<Int, ArrayList<Bitmap>?>()
    }
}
