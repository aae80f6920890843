/*
 * Clickable text span that runs onClickAction when tapped and draws its text without underline,
 * recoloured to linkColor when that is non-null.
 */
package app.translate

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ActionSpan(val onClickAction: () -> Unit, val linkColor: Int?) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickAction.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // result unused
        ds.typeface?.style
        ds.isUnderlineText = false
        linkColor?.let { ds.color = it }
    }
}
