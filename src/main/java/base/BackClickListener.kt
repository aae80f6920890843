package base

import android.view.View
import androidx.activity.ComponentActivity

/** A screen's back button: goes back as the system back does. */
class BackClickListener(private val activity: ComponentActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
