package signin

import androidx.lifecycle.ViewModelProvider
import com.ai.language.open.translate.ui.login.SyncActivity

/**
 * SyncActivity's helper: kind 1 makes its view model; kind 0 is the confirmed "remove account",
 * run when the confirm dialog closes with OK.
 */
class DialogClickListener(private val activity: SyncActivity, private val kind: Int) : () -> Unit {

    fun createViewModel(): NativeCache = ViewModelProvider(activity)[NativeCache::class.java]

    override fun invoke() {
        if (kind == 0) {
            activity.viewModel3.unregister()
        }
    }
}
