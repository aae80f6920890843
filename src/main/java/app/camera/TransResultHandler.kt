/*
 * Applies the result of a camera translation to the activity and does nothing once the activity is
 * finishing or destroyed. Otherwise, controls are re-enabled in either case. On success, analytics
 * are logged, the activity switches to the RESULT state, and the labels are overlaid on the
 * captured bitmap; on failure, the translate button is clicked again.
 */
package app.camera

import android.graphics.Bitmap
import app.ui.binding.CameraLayoutBinding
import app.analytics.AnalyticsReporter
import app.translate.TextLayoutInfo
import com.ai.language.open.translate.ui.camera.CameraTransActivity

class TransResultHandler(
    private val activity: CameraTransActivity,
    private val translateMode: Int,
    private val useAltEngine: Boolean,
    private val bitmap: Bitmap
) : (Boolean, ArrayList<TextLayoutInfo>) -> Unit {
    override fun invoke(p1: Boolean, p2: ArrayList<TextLayoutInfo>) {
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        activity.setControlsEnabled(true)
        if (p1) {
            AnalyticsReporter.trackEventWithArg("AT_Trans_finish", "cam")
            // The engine tag is GPT for mode 1, DS for mode 2 unless useAltEngine selects GG, and
            // GG for any other mode.
            AnalyticsReporter.trackEventWithArg(
                "AT_Trans_any",
                when (translateMode) {
                    1 -> "GPT"
                    2 -> if (useAltEngine) "GG" else "DS"
                    else -> "GG"
                }
            )
            activity.setState(TransState.RESULT)
            (activity.binding!! as CameraLayoutBinding).labelOverlay.setImageAndLabels(bitmap, p2)
        } else {
            (activity.binding!! as CameraLayoutBinding).translateButton.performClick()
        }
    }
}
