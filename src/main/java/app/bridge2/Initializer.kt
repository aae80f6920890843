package app.bridge2

import android.content.Intent
import app.translate.PrefStore
import app.ui2.DisclaimerDialog
import com.ai.language.open.translate.push.FirebaseCMService
import android.speech.tts.TextToSpeech
import androidx.fragment.app.Fragment
import com.ai.language.open.translate.ui.history.TransHistoryActivity

/**
 * The app's merged no-argument callback that its callers name Initializer; kind selects what it
 * does with owner, and T is what the caller takes back (Unit for the dialog actions):
 * 12 clears the translation history (TransHistoryActivity, on the clear-all confirmation);
 * 19 the notification permission was granted from the first-run notice (DisclaimerDialog): pushes are
 *    switched on and the notice closes, as when notifications are already allowed;
 * 21 opens the system's voice data installer (ConfirmDialogFragment, text-to-speech has no voice).
 * Other kinds are added by the helpers whose callers use them.
 */
class Initializer<T>(@JvmField val owner: Any, @JvmField val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (kind) {
            12 -> (owner as TransHistoryActivity).viewModel.clearHistory()
            19 -> {
                val dialog = owner as DisclaimerDialog
                FirebaseCMService.register()
                PrefStore.putValue(true, "YTpqNsUXbS")
                PrefStore.putValue(true, "zRHajnOBZp")
                dialog.dismiss()
            }
            21 -> {
                val fragment = owner as Fragment
                try {
                    fragment.requireActivity().startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return Unit as T
    }
}
