/*
 * Shows a guide dialog that closes on any tap, built on IconRowBinding and DialogViewModel.
 * Callers set variant before the views are set up; variant 1 swaps the icon background and image,
 * while other values keep the layout defaults. Tapping the body, title or subtitle dismisses it,
 * and onDismiss then runs onDismissCallback after the base handling.
 */
package app.camera

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.binding.IconRowBinding
import app.ui.setSafeClick
import com.ai.language.open.translate.R

class GuideDialogFragment : BaseVbDialogFragment<IconRowBinding, DialogViewModel>() {
    /**
     * Read only in setUpViews; 1 selects the alternate icon.
     */
    var variant: Int = 0
    var onCancel: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun getBindingClass(): Class<IconRowBinding> = IconRowBinding::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): IconRowBinding =
        IconRowBinding.inflate(layoutInflater, group, false)

    override fun setUpViews() {
        val binding = binding as IconRowBinding

        if (variant == 1) {
            binding.iconView.setBackgroundResource(R.drawable.rounded_transparent_bg)
            binding.iconView.setImageResource(2131231624)
        }

        binding.bodyLayout.setSafeClick { dismiss() }
        binding.titleView.setSafeClick { dismiss() }
        binding.subtitleView.setSafeClick { dismiss() }
    }

    override fun setUpListeners() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Null means nothing extra happens after dismissal.
        onDismissCallback?.invoke()
    }
}
