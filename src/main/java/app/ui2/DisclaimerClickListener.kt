package app.ui2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.bridge2.Initializer
import app.startup2.StartupTask
import app.translate.PrefStore
import com.ai.language.open.translate.push.FirebaseCMService

class DisclaimerClickListener(
    private val dialog: DisclaimerDialog,
    private val type: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            0 -> {
                // When b_2.i(true) holds, both flags are stored and the dialog closes without
                // starting x.
                if (com.facebook.applinks.b_2.i(true)) {

                    FirebaseCMService.adPlatformType()
                    PrefStore.putValue(true, "YTpqNsUXbS")
                    PrefStore.putValue(true, "zRHajnOBZp")
                    dialog.dismiss()
                    return
                }

                // Exceptions from starting x are swallowed here.
                runCatching {
                    // Without a FragmentActivity context nothing starts and the dialog stays open.
                    val activity = dialog.context as? FragmentActivity ?: return@runCatching
                    com.facebook.applinks.b_2.x(
                        activity,
                        Initializer<Unit>(dialog, 19), StartupTask.ACTION_TWENTY_FIVE
                    )
                }
            }

            else -> {
                // Any type other than 0 only closes the dialog.
                dialog.dismiss()
            }
        }
    }
}
