package camera

import android.content.Context
import android.content.Intent
import app.core.WidgetHelper
import com.ai.language.open.translate.ui.camera.CameraTransActivity
import com.ai.language.open.translate.ui.init.InitWebViewActivity

/**
 * The companion of several screens in one class; kind tells which one an instance stands for
 * (0: CameraTransActivity's). Each screen's members are written here by that screen's owner.
 */
open class CameraTransState(val kind: Int, val flag: Int) {

    /** Opens the camera translation screen; from is the entry point that the screen reports. */
    fun start(context: Context, from: Int) {
        val intent = Intent(context, CameraTransActivity::class.java)
        intent.putExtra("KEY_FROM", from)
        context.startActivity(intent)
    }

    companion object {
        /** Opens a web page (the about screen's privacy policy and terms) in InitWebViewActivity. */
        fun openWebPage(context: Context, url: String) {
            val intent = Intent(context, InitWebViewActivity::class.java)
            intent.putExtra("gXlaeYXrmT", url)
            context.startActivity(intent)
        }

        /** Asks the launcher to add the home-screen widget; from names where it was asked ("settings"). */
        fun addWidget(context: Context, from: String): Boolean = WidgetHelper.requestPinWidget(context, from)
    }
}
