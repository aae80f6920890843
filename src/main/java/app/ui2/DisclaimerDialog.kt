package app.ui2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import app.dialog.BaseVbDialog
import app.handlers.ActionDispatcher
import app.ui.setClickListener
import app.ui.binding.TitledRowBinding
import com.ai.language.open.translate.ui.init.InitActivity
import androidx.viewbinding.ViewBinding

class DisclaimerDialog(context: InitActivity) :
    BaseVbDialog<TitledRowBinding>(context) {

    private val bindingClass = TitledRowBinding::class.java

    var onDismissCallback: (() -> Any?)? = null

    override fun getBindingClass() = bindingClass

    override fun setUpViews() {
        // window is null when there is none, and then this styling is skipped.
        window?.apply {

            // A transparent background and MATCH_PARENT size let the dialog cover the whole screen
            // without the default frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        binding!!.thirdText.text = context.getString(
            2131821140,
            context.getString(2131821793)
        )
    }

    override fun setUpListeners() {

        binding!!.contentLayout.setClickListener(ActionDispatcher.VARIANT_7)

        // Allow passes type 0 and deny type 1 to the shared listener.
        binding!!.firstText.setClickListener(DisclaimerClickListener(this, 0))
        binding!!.secondText.setClickListener(DisclaimerClickListener(this, 1))
    }

    override fun inflateBinding(inflater: LayoutInflater): TitledRowBinding {
        return TitledRowBinding.inflate(inflater)
    }

    /**
     * The callback runs after super.dismiss on every dismissal, including allow and deny.
     */
    override fun dismiss() {
        super.dismiss()
        onDismissCallback?.invoke()
    }
}
