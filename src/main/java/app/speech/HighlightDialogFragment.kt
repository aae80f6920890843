/*
 * Dialog that shows a message built from highlightText and amount formatted as a byte size,
 * colouring the first occurrence of highlightText. Callers set amount, highlightText and onConfirm
 * before the views are set up, because setUpViews reads them only once and later changes do not
 * alter the shown text. The close icon only dismisses, while the name view runs onConfirm and then
 * dismisses, both through DialogClickHandler.
 */
package app.speech

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.config.AdConfig
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.handlers.ActionDispatcher
import app.startup2.StartupTask
import app.ui.setClickListener
import app.ui.binding.ListRowBinding
import app.util2.MiscUtils
import com.ai.language.open.translate.app.BaseApplication

class HighlightDialogFragment : BaseVbDialogFragment<ListRowBinding, DialogViewModel>() {

    var amount: Long = 0L
    val stateClass: Class<ListRowBinding> = ListRowBinding::class.java
    override fun getBindingClass(): Class<ListRowBinding> = stateClass

    override fun setUpListeners() {
    }

    var onConfirm: () -> Any? = StartupTask.ACTION_DEFAULT
    @JvmField
    val bindingClass: Class<DialogViewModel> = DialogViewModel::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = bindingClass

    override fun setUpViews() {
        val fullText = getString(2131821062, highlightText, MiscUtils.formatByteSize(amount))
        val spannable = SpannableString(fullText)
        val startIndex = fullText.indexOf(highlightText)
        // If the formatted message does not contain highlightText, indexOf returns -1 and the text
        // is shown with no colour.
        if (startIndex != -1) {
            val typedValue = BaseApplication.dispatchPool
            // The end index is exclusive: with startIndex 10 and a 4-character highlightText,
            // characters 10 to 13 get the colour.
            spannable.setSpan(ForegroundColorSpan(AdConfig.appContext().getColor(2131099767)), startIndex, startIndex + highlightText.length, 33)
        }
        binding!!.valueText.text = spannable
        val llBg = binding!!.footerLayout
        val backgroundClick = ActionDispatcher.VARIANT_9
        setClickListener(llBg, backgroundClick)
        val ivClose = binding!!.iconImage
        setClickListener(ivClose, DialogClickHandler(this, 0))
        val btnConfirm = binding!!.nameText
        setClickListener(btnConfirm, DialogClickHandler(this, 1))
    }

    var highlightText: String = ""
}
