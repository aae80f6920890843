package app.ui.screentrans

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.TextView
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.translate.ToastUtils
import app.ui.binding.IconRowBinding
import app.ui.setSafeClick
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.screen.MediaProjectionCreateActivity

/**
 * Offers floating translation. Turning it on needs the permission to draw over other apps: without
 * it the system's settings page is opened, and a refusal there leaves floating translation off.
 * With it the floating button comes up and the screen capture is asked for.
 */
class OverlayPermissionDialog : BaseVbDialogFragment<IconRowBinding, DialogViewModel>() {

    /** Where the dialog was opened from, for the reports ("home", "settings"). */
    var source: String = ""

    private val overlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val context = context ?: return@registerForActivityResult
            if (Settings.canDrawOverlays(context)) {
                turnOn()
            } else {
                ToastUtils.showToast(R.string.floating_permission_refused)
            }
            dismissAllowingStateLoss()
        }

    override fun getBindingClass(): Class<IconRowBinding> = IconRowBinding::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java

    override fun setUpViews() {
        val binding = binding!!
        binding.iconView.setImageResource(android.R.drawable.ic_menu_search)
        binding.root.findViewById<TextView>(R.id.text_view7_2).setText(R.string.floating_title)
        binding.root.findViewById<TextView>(R.id.view_4).setText(R.string.floating_message)
        binding.titleView.setText(R.string.floating_turn_on)
        binding.titleView.setSafeClick {
            val context = requireContext()
            if (Settings.canDrawOverlays(context)) {
                turnOn()
                dismissAllowingStateLoss()
            } else {
                overlayLauncher.launch(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.packageName)
                    )
                )
            }
        }
        binding.subtitleView.setSafeClick { dismissAllowingStateLoss() }
    }

    override fun setUpListeners() {}

    private fun turnOn() {
        val context = requireContext()
        PanelController.controller.enable()
        // The screen capture is set up now, so a tap on the button captures at once.
        val intent = Intent(context, MediaProjectionCreateActivity::class.java)
        intent.putExtra("EXTRA_SERVICE_TYPE", 2)
        context.startActivity(intent)
    }
}
