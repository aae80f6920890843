/*
 * Click handler for the full phrase screen: kind 0 navigates back, and any other kind toggles
 * speech of the text passed in the launching intent. Playback state is read from the animation
 * drawable on the second image. If that drawable is running, the shared speech settings object is
 * told to stop; otherwise speech starts with a progress listener that receives the drawable.
 * Languages that are not supported open a confirmation dialog instead.
 */
package app.task

import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.translate.FileSettings
import app.translate.SpeechProgressListener
import app.speech.ConfirmDialogFragment
import app.ui.binding.ConstraintCardBinding as ActivityPhaseFullBinding
import com.ai.language.open.translate.ui.phrase.PhaseFullActivity

class PhraseFullClickHandler(
    val activity: PhaseFullActivity,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // Without a text extra, the click does nothing.
                val text = activity.intent.getStringExtra("KEY_TEXT")
                if (text != null) {
                    // A missing language extra falls back to the default language.
                    val lang = (activity.intent.getStringExtra("KEY_LANG")
                        ?: FileSettings.defaultLang)!!
                    if (FileSettings.isLanguageSupported(lang)) {
                        val binding = activity.binding!! as ActivityPhaseFullBinding
                        val anim = binding.secondImage.drawable as? AnimationDrawable
                        if (anim?.isRunning == true) {
                            FileSettings.stop()
                        } else {
                            val listener = SpeechProgressListener(activity, anim)
                            val actualLang = (activity.intent.getStringExtra("KEY_LANG")
                                ?: FileSettings.defaultLang)!!
                            FileSettings.speak(text, actualLang, listener)
                        }
                    } else {
                        val dialog = ConfirmDialogFragment()
                        dialog.showDialog(activity.supportFragmentManager)
                    }
                }
            }
        }
    }
}
