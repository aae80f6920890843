/*
 * Two-button confirmation dialog. Its title, message, button labels and callbacks are set as
 * properties before it is shown. setUpViews copies them into the views once, during onCreate.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CounterBinding
import app.ui.setOnSafeClickListener

class ConfirmDialog(context: Context) : BaseVbDialog<CounterBinding>(context = context) {
    /**
     * The JvmName keeps the generated setter from clashing with Dialog.setTitle(CharSequence).
     */
    @set:JvmName("setTitleText")
    var title: CharSequence? = null
    var message: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var cancelTextRes: Int? = null
    var confirmTextRes: Int? = null
    var onCancelAction: (() -> Unit)? = null
    var onConfirmAction: (() -> Unit)? = null

    override fun getBindingClass(): Class<CounterBinding> = CounterBinding::class.java

    /**
     * Inflates directly with the given inflater instead of using the reflective default.
     */
    override fun inflateBinding(inflater: LayoutInflater): CounterBinding =
        CounterBinding.inflate(inflater)

    override fun setUpViews() {
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // 设置标题
        title?.run {
            binding!!.tvTitle.text = this
        }
        // 设置内容
        message?.run {
            binding!!.tvMessage.text = this
        }
        cancelText?.run {
            binding!!.btnCancel.text = this
        }
        confirmText?.run {
            binding!!.btnConfirm.text = this
        }
        // Resource labels are applied after text labels, so when both are set the resource string
        // wins.
        cancelTextRes?.run {
            binding!!.btnCancel.setText(this)
        }
        confirmTextRes?.run {
            binding!!.btnConfirm.setText(this)
        }
    }

    /**
     * Each button runs its action and then dismisses. dismiss does not fire the cancel listener,
     * so a cancel-button click runs onCancelAction only once.
     */
    override fun setUpListeners() {
        // 设置按钮点击事件
        binding!!.btnCancel.setOnSafeClickListener {
            onCancelAction?.invoke()
            dismiss()
        }
        binding!!.btnConfirm.setOnSafeClickListener {
            onConfirmAction?.invoke()
            dismiss()
        }
        // 设置取消事件
        setOnCancelListener(CancelListener(dialog = this))
    }

}
