/*
 * Handles every event RatingDialog wires to it, switching on kind. Kind 0 receives the translate
 * result, kinds 1 to 4 are button clicks routed through onClick, and any other kind reacts to text
 * changes in the feedback box. Rating clicks call RatingDialog.submitRating with a good or bad
 * verdict. The feedback confirm button sends the trimmed text to the view model and stays disabled
 * until kind 0 handles the result.
 */
package app.ui2

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsReporter
import app.translate.ToastUtils as ToastHelper
import com.ai.language.open.translate.R

class RatingClickAction(@JvmField val owner: RatingDialog, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // Anything other than Boolean TRUE, including null, counts as failure, so the
                // dialog stays open and the other toast is shown.
                val equals: Boolean = java.lang.Boolean.TRUE == obj
                if (equals) {
                    ToastHelper.show(2131821076)
                    owner.dismissAllowingStateLoss()
                } else {
                    ToastHelper.show(2131821074)
                }
                val binding = owner.binding
                // Re-enables the confirm button that onClick disabled before sending, on success
                // and on failure alike.
                binding.btnConfirm.isEnabled = true
            }

            1, 2, 3, 4 -> onClick(obj as View)
            else -> {
                val length: Int = (obj as CharSequence).length
                val binding2 = owner.binding
                // Uses the untrimmed length, so whitespace-only text enables the button even
                // though onClick then ignores it.
                binding2.btnConfirm.isEnabled = length > 0
                val valueOf = length.toString()
                binding2.counterText.text = valueOf
                // Counter and error text switch colour only at exactly 500 characters; for
                // example, 499 characters keep the hint colour.
                val color: Int =
                    if (length == 500) R.color.colorPrimaryDark else R.color.colorTextHint
                binding2.counterText.setTextColor(ContextCompat.getColor(owner.requireContext(), color))
                binding2.errorText.setTextColor(ContextCompat.getColor(owner.requireContext(), color))
            }
        }
    }

    fun onClick(view: View) {
        when (kind) {
            1 -> {
                val rating: Float = owner.getRatingBinding().ratingBar.rating
                // A zero rating means no star was picked, so the click is ignored. For example,
                // 4.5 stars logs the less5 event and submits false, which opens the feedback
                // input.
                if (rating > 0.0f) {
                    AnalyticsReporter.trackEvent(
                        if (rating >= 5.0f) "AT_GT_rate_popup_5star" else "AT_GT_rate_popup_less5",
                        null
                    )
                    RatingDialog.submitRating(owner, (rating >= 5.0f))
                }
            }

            2 -> {
                AnalyticsReporter.trackEvent("AT_GT_rate_popup_good", null)
                RatingDialog.submitRating(owner, true)
            }

            3 -> {
                AnalyticsReporter.trackEvent("AT_GT_rate_popup_bad", null)
                RatingDialog.submitRating(owner, false)
            }
            else -> {
                val binding2 = owner.binding
                val text: Editable? = binding2.inputEdit.text
                val trim: CharSequence? = text?.trim()
                val obj: String? = trim?.toString()
                val str: String? =
                    if (obj != null && obj.length > 0) obj else null
                // Blank or whitespace-only input yields null here, and the click does nothing.
                if (str != null) {
                    // Disabled to block repeat sends until the result observer (kind 0) enables it
                    // again.
                    binding2.btnConfirm.isEnabled = false
                    owner.viewModel.translate(str)
                }
            }
        }
    }
}
