package app.ui2

import android.view.View
import com.ai.language.open.translate.ui.setting.AboutActivity
import camera.CameraTransState

class AboutPageClickListener(
    private val activity: AboutActivity,
    private val type: Int,
    ) : (View) -> Unit {
    override fun invoke(v: View) {
        // Type 0 goes back, 1 opens the privacy page, and any other value opens the terms page.
        when (type) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()

            }

            1 -> {
                CameraTransState.openWebPage(activity, "https://www.app.example/privacy-policy.html")
            }

            else -> {
                CameraTransState.openWebPage(activity, "https://www.app.example/terms-service.html")
            }
        }
    }
}
