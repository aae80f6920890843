/*
 * A confirm/cancel bottom sheet: callers store title and message string resources and a confirm
 * callback, then show it. When the views are set up, the stored resources fill the title and
 * message. Cancel only dismisses, while confirm dismisses and then runs the stored callback.
 * Several aliases write the same single callback slot, so whichever is assigned last wins.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams
import androidx.annotation.StringRes
import app.ui.binding.CounterItemBinding
import app.ui.setSafeClickListener

class ConfirmDialog2 : BaseVbBottomSheetFragment<CounterItemBinding, DialogViewModel>() {
    private var titleRes: Int? = null
    private var messageRes: Int? = null

    var onDismiss: (() -> Unit)? = null

    /** The names other callers give onDismiss (what runs on confirm). */
    var onConfirm: (() -> Any?)?
        get() = onDismiss
        set(value) { onDismiss = value?.let { action -> { action(); Unit } } }
    /**
     * Like onConfirm, this wraps the action so its return value is dropped, and reading it gives
     * back the wrapper rather than the function that was assigned.
     */
    var click: (() -> Any?)?
        get() = onDismiss
        set(value) { onDismiss = value?.let { action -> { action(); Unit } } }

    fun setOnConfirmClick(action: () -> Unit) {
        onDismiss = action
    }

    fun setContent(@StringRes titleRes: Int, @StringRes messageRes: Int) = setValues(titleRes, messageRes)

    fun show(fragmentManager: androidx.fragment.app.FragmentManager) = showDialog(fragmentManager)

    fun setValues(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int
            )
    {
        this.titleRes = titleRes
        this.messageRes = messageRes
    }

    override fun getBindingClass(): Class<CounterItemBinding>  = CounterItemBinding::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java
    /**
     * This reads titleRes and messageRes, so setValues has to run before it; a null resource
     * leaves the layout's own text.
     */
    override fun setUpViews() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        titleRes?.let { binding.tvTitle.setText(it) }
        messageRes?.let { binding.tvMessage.setText(it) }
    }

    override fun setUpListeners() {
        binding.btnCancel.setSafeClickListener { onCancelClick() }
        binding.btnConfirm.setSafeClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        dismiss()
        onDismiss?.invoke()
    }

    private fun onCancelClick() {
        dismiss()
    }
}
