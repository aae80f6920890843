/*
 * Confirm dialog whose message names keyword and the formatted fileSize, with the first occurrence
 * of keyword drawn in the primary color. Callers set keyword, fileSize and onConfirm before
 * showing it, because setUpViews reads the first two and the header-text click runs onConfirm
 * before dismissing. The icon click only dismisses.
 */
package app.speech

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.startup2.StartupTask as SharedActions
import app.config.AdConfig
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.handlers.ActionDispatcher
import app.ui.binding.LinearTextBinding
import app.ui.setSafeClickListener
import app.util2.MiscUtils
import com.ai.language.open.translate.R

class TextHighlightDialog : BaseVbDialogFragment<LinearTextBinding, DialogViewModel>() {
    private val bindingClass = LinearTextBinding::class.java
    override fun getBindingClass(): Class<LinearTextBinding> = bindingClass

    private val modelClass = DialogViewModel::class.java
    override fun getViewModelClass(): Class<DialogViewModel> = modelClass

    override fun setUpListeners() {
    }

    override fun setUpViews() {
        val text = getString(R.string.new_password_title, keyword, MiscUtils.formatByteSize(fileSize))
        val spannable = SpannableString(text)
        val v = spannable.indexOf(keyword)
        // If keyword does not appear in the formatted text, no span is added; otherwise the span
        // covers exactly its length from the found index.
        if (v != -1) {
            val color = AdConfig.getAppContext().getColor(R.color.colorPrimary)
            spannable.setSpan(ForegroundColorSpan(color), v, keyword.length + v, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding!!.subText.setText(spannable)
        binding!!.linearRoot.setSafeClickListener(ActionDispatcher.VARIANT_9)
        binding!!.icon.setSafeClickListener(ViewClickAction(this, 0))
        binding!!.headerText.setSafeClickListener(ViewClickAction(this, 1))
    }

    var keyword: String = ""

    var fileSize: Long = 0L

    var onConfirm: () -> Any? = SharedActions.ACTION_TWENTY_SIX
}
