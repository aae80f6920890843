/*
 * Wraps SpeechProgressListener so that speech events also update the owning TransDetailDialog's
 * originalText. On start, originalText is set to fromText when isTranslation is 0 and to toText
 * otherwise; on done or error, it is cleared to an empty string in either case. The base listener
 * receives each event after the field is updated. The drawable passed in must be an
 * AnimationDrawable, because it is cast to that type in the constructor.
 */
package app.camera

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.translate.SpeechProgressListener

class SpeechPlaybackCallback(
    activity: FragmentActivity,
    val owner: TransDetailDialog,
    drawable: Drawable?,
    val isTranslation: Int
) : SpeechProgressListener(activity, drawable as AnimationDrawable) {
    override fun onStart(p0: String?) {
        when (isTranslation) {
            0 -> {
                owner.originalText = owner.fromText
                super.onStart(p0)
            }
            else -> {
                owner.originalText = owner.toText
                super.onStart(p0)
            }
        }
    }

    override fun onDone(p0: String?) {
        when (isTranslation) {
            0 -> {
                owner.originalText = ""
                super.onDone(p0)
            }
            else -> {
                owner.originalText = ""
                super.onDone(p0)
            }
        }
    }

    override fun onError(p0: String?) {
        when (isTranslation) {
            0 -> {
                owner.originalText = ""
                super.onError(p0)
            }
            else -> {
                owner.originalText = ""
                super.onError(p0)
            }
        }
    }
}
