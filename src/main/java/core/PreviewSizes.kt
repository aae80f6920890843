package core

import android.util.Size
import app.camera.SizeAreaComparator
import java.util.Collections

/** Picks the camera preview size. */
object PreviewSizes {

    /**
     * Of the sizes with the aspect ratio of aspectRatio that fit in maxWidth x maxHeight, the
     * smallest that is at least as large as the view; if none is, the largest of them; if no size
     * has that ratio, the first choice.
     */
    @JvmStatic
    fun chooseOptimalSize(
        choices: Array<Size>,
        viewWidth: Int,
        viewHeight: Int,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatio: Size
    ): Size {
        val bigEnough = ArrayList<Size>()
        val notBigEnough = ArrayList<Size>()
        val w = aspectRatio.width
        val h = aspectRatio.height
        for (option in choices) {
            if (option.width <= maxWidth && option.height <= maxHeight &&
                option.height == option.width * h / w
            ) {
                if (option.width >= viewWidth && option.height >= viewHeight) {
                    bigEnough.add(option)
                } else {
                    notBigEnough.add(option)
                }
            }
        }
        return when {
            bigEnough.isNotEmpty() -> Collections.min(bigEnough, SizeAreaComparator())
            notBigEnough.isNotEmpty() -> Collections.max(notBigEnough, SizeAreaComparator())
            else -> choices[0]
        }
    }
}
